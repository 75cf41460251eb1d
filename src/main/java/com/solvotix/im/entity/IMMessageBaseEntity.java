/*
 * Wraps every IM message in one generic envelope: a header with routing and sequencing fields,
 * plus a body of caller-chosen type T. Subclasses fix T so that each message kind gets a typed
 * body. toJson passes the whole object, head and body together, to GsonUtils for serialization.
 * The two toString methods nest, so the outer text embeds the header's text and the body's own
 * toString.
 */
package com.solvotix.im.entity;

import com.blankj.utilcode.util.GsonUtils;

public class IMMessageBaseEntity<T>{
    private IMMessageHeadEntity head;
    private T body;

    /**
     * Header values are plain fields with no checks. sn and SerailNumber are separate fields, and
     * no method here keeps them in step.
     */
    public static class IMMessageHeadEntity{
        /**
         * 消息首部中的名字
         */
        private String name;
        /**
         * 聊天对象的ID
         */
        private long aim_id;
        /**
         * 消息包发出时间
         */
        private long time;
        /**
         * 请求者uid
         */
        private long uid;
        /**
         * uid的序列号
         */
        private long sn;
        
        private long SerailNumber;

        public long getSerailNumber() {
            return SerailNumber;
        }

        public void setSerailNumber(long serailNumber) {
            SerailNumber = serailNumber;
        }

        /**
         * 如果是群聊，群的ID
         */
        private long group_id;
        /**
         * 版本号
         */
        private int version;

        public String getName() {
            return name;
        }

        public long getAim_id() {
            return aim_id;
        }

        public long getTime() {
            return time;
        }

        public long getUid() {
            return uid;
        }

        public long getSn() {
            return sn;
        }

        public long getGroup_id() {
            return group_id;
        }

        public int getVersion() {
            return version;
        }

        public void setName(String name) {
            this.name = name;
        }

        public void setAim_id(long aim_id) {
            this.aim_id = aim_id;
        }

        public void setTime(long time) {
            this.time = time;
        }

        public void setUid(long uid) {
            this.uid = uid;
        }

        public void setSn(long sn) {
            this.sn = sn;
        }

        public void setGroup_id(long group_id) {
            this.group_id = group_id;
        }

        public void setVersion(int version) {
            this.version = version;
        }

        @Override
        public String toString() {
            // Omits the class name, so a fresh header prints as {name='null', aim_id=0, time=0,
            // ...} because unset numbers stay 0.
            return "{" +
                    "name='" + name + '\'' +
                    ", aim_id=" + aim_id +
                    ", time=" + time +
                    ", uid=" + uid +
                    ", sn=" + sn +
                    ", SerailNumber=" + SerailNumber +
                    ", group_id=" + group_id +
                    ", version=" + version +
                    '}';
        }
    }

    public IMMessageBaseEntity() {
    }

    public T getBody() {
        return body;
    }

    public IMMessageHeadEntity getHead() {
        return head;
    }

    public void setBody(T body) {
        this.body = body;
    }

    public void setHead(IMMessageHeadEntity head) {
        this.head = head;
    }

    /**
     * Gson writes the body by its runtime class, so subclass fields appear even though the field
     * is declared as T.
     */
    public String toJson(){
        return GsonUtils.toJson(this);
    }

    @Override
    public String toString() {
        // A null head or body prints as the word null rather than throwing.
        return "{" +
                "head=" + head +
                ", body=" + body +
                '}';
    }
}
