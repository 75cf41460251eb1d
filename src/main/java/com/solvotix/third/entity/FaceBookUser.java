/*
 * Holds the Graph /me answer. It has no setters or constructor, so its fields can only be filled
 * reflectively by matching field names to JSON keys. Renaming ids_for_business or data breaks that
 * mapping. Any key absent from the answer leaves its getter returning null.
 */
package com.solvotix.third.entity;

import java.util.List;

/**
 * Facebook's /me answer: id, name, email and the ids the user has in the business's other apps.
 */
public class FaceBookUser {
    private String id;
    private String name;
    private String email;
    private IdsForBusinessBean ids_for_business;

    public String getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public String getEmail() {
        return email;
    }

    public IdsForBusinessBean getIds_for_business() {
        return ids_for_business;
    }

    public static class IdsForBusinessBean {
        private List<DataBeanX> data;

        public List<DataBeanX> getData() {
            return data;
        }

        public static class DataBeanX {
            private String id;

            public String getId() {
                return id;
            }
        }
    }
}
