// Stand-in for B4A's JavaObject: reflection on a class or an instance.
package anywheresoftware.b4j.object;

import java.lang.reflect.Constructor;
import java.lang.reflect.Executable;
import java.lang.reflect.Method;
import java.lang.reflect.Modifier;

import anywheresoftware.b4a.AbsObjectWrapper;
import anywheresoftware.b4a.BA;

public class JavaObject extends AbsObjectWrapper<Object> {
    /** Resolves a class name whose nested classes may be written with dots. */
    private static Class<?> find(String name) throws ClassNotFoundException {
        String n = name;
        while (true)
            try {
                return Class.forName(n);
            } catch (ClassNotFoundException e) {
                int i = n.lastIndexOf('.');
                if (i < 0)
                    throw new ClassNotFoundException(name);
                n = n.substring(0, i) + '$' + n.substring(i + 1);
            }
    }

    private static boolean accepts(Executable m, Object[] args) {
        Class<?>[] p = m.getParameterTypes();
        if (p.length != args.length)
            return false;
        for (int i = 0; i < p.length; i++)
            if (args[i] == null ? p[i].isPrimitive() : !wrap(p[i]).isInstance(args[i]))
                return false;
        return true;
    }

    private static Class<?> wrap(Class<?> c) {
        if (!c.isPrimitive())
            return c;
        return c == int.class ? Integer.class : c == long.class ? Long.class : c == boolean.class ? Boolean.class
                : c == float.class ? Float.class : c == double.class ? Double.class : c == short.class ? Short.class
                : c == byte.class ? Byte.class : Character.class;
    }

    private static Object[] args(Object[] a) {
        return a == null ? new Object[0] : a;
    }

    public void InitializeStatic(String className) throws ClassNotFoundException {
        setObject(find(className));
    }

    public void InitializeContext(BA ba) {
        setObject(ba.currentActivity() != null ? ba.currentActivity() : ba.context);
    }

    public void InitializeNewInstance(String className, Object[] args) throws Exception {
        Object[] a = args(args);
        for (Constructor<?> c : find(className).getConstructors())
            if (accepts(c, a)) {
                setObject(c.newInstance(a));
                return;
            }
        throw new NoSuchMethodException(className + " constructor");
    }

    public Object GetField(String name) throws Exception {
        Object o = getObject();
        return o instanceof Class ? ((Class<?>) o).getField(name).get(null) : o.getClass().getField(name).get(o);
    }

    public Object RunMethod(String name, Object[] args) throws Exception {
        Object o = getObject(), a[] = args(args);
        boolean isStatic = o instanceof Class;
        for (Method m : (isStatic ? (Class<?>) o : o.getClass()).getMethods())
            if (m.getName().equals(name) && Modifier.isStatic(m.getModifiers()) == isStatic && accepts(m, a)) {
                m.trySetAccessible();
                return m.invoke(isStatic ? null : o, a);
            }
        throw new NoSuchMethodException(name);
    }

    public JavaObject RunMethodJO(String name, Object[] args) throws Exception {
        return AbsObjectWrapper.ConvertToWrapper(new JavaObject(), RunMethod(name, args));
    }
}
