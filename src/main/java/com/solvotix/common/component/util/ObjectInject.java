/*
 * Process-wide registry that maps string names to objects, classes and reflective Methods, so code
 * can reach them without a compile-time reference. Producers register through the inject methods,
 * and readers look up by the same name and get null when nothing is stored. startWaiting pairs the
 * object stored as "MainActivity" with the method stored as "startSitWaiting" and invokes it
 * without arguments.
 */
package com.solvotix.common.component.util;

import androidx.fragment.app.FragmentActivity;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.util.HashMap;
import java.util.Map;

public class ObjectInject {
    private static ObjectInject INSTANCE;
    /**
     * Plain HashMaps with no locking, and a repeated name replaces the earlier entry.
     */
    private Map<String, Object> ObjectMap = new HashMap<String, Object>();
    private Map<String, Class> classMap= new HashMap<String, Class>();
    private Map<String, Method> methodMap = new HashMap<String, Method>();
    private ObjectInject() {

    }

    public static ObjectInject getInstance() {
        if (INSTANCE == null) {
            synchronized (ObjectInject.class) {
                if (INSTANCE == null) {
                    INSTANCE = new ObjectInject();
                }
            }
        }
        return INSTANCE;
    }
    public void injectMethod(String methodName, Method method)
    {
        methodMap.put(methodName,method);
    }

    public void injectClass(String className, Class c)
    {
        classMap.put(className,c);
    }

    public Class getClass(String objectName) {
        return classMap.get(objectName);
    }

    public Method getMethod(String methodName) {
        return methodMap.get(methodName);
    }


    public void injectObject(String objectName, Object object) {
        ObjectMap.put(objectName, object);
    }

    public Object getObject(String objectName) {
        return ObjectMap.get(objectName);
    }

    public FragmentActivity getMainActivity() {
        Object activity = getObject("MainActivity");
        // Throws ClassCastException when the object stored under "MainActivity" is not a
        // FragmentActivity.
        return activity != null ? (FragmentActivity) activity : null;
    }

    //触发大厅的排队
    public void startWaiting()
    {
        Object o= getObject("MainActivity");
        Method m=getMethod("startSitWaiting");
        // Does nothing unless both the object and the method were registered. Exceptions thrown by
        // the invoked method arrive wrapped in InvocationTargetException and are only printed.
        if(o!=null && (m!=null)) {
            try {
                // setAccessible lets a non-public method be invoked.
                m.setAccessible(true);
                m.invoke(o);
            } catch (IllegalAccessException e) {
                e.printStackTrace();
            } catch (InvocationTargetException e) {
                e.printStackTrace();
            }
        }
    }
}
