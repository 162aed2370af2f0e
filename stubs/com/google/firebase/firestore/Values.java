// Stand-in for the Firestore client (stand-in-only helper): stored values, dotted field paths, value
// order, and the bean rules that turn objects into maps (set/update/add) and maps into objects (toObject).
package com.google.firebase.firestore;

import com.google.firebase.Timestamp;

import java.lang.reflect.Constructor;
import java.lang.reflect.Field;
import java.lang.reflect.Method;
import java.lang.reflect.Modifier;
import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;
import java.lang.reflect.TypeVariable;
import java.lang.reflect.WildcardType;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Date;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Objects;

final class Values {
    /** What {@link #getPath} gives for a field that is not there (unlike a stored null). */
    static final Object MISSING = new Object();

    private Values() {
    }

    // ---- objects to stored values ----

    /** Stored form: String, Long, Double, Boolean, Timestamp, GeoPoint, Map, List or null. */
    static Object encode(Object o) {
        if (o == null || o instanceof String || o instanceof Boolean || o instanceof Timestamp
                || o instanceof GeoPoint) {
            return o;
        }
        // Short and Byte are stored here as longs, and any other Number, such as BigDecimal, as a
        // double; Firestore's mapper accepts only int, long, float and double and throws for other
        // Number types.
        if (o instanceof Integer || o instanceof Long || o instanceof Short || o instanceof Byte) {
            return ((Number) o).longValue();
        }
        if (o instanceof Number) {
            return ((Number) o).doubleValue();
        }
        if (o instanceof Date) {
            return new Timestamp((Date) o);
        }
        if (o instanceof Enum) {
            return ((Enum<?>) o).name();
        }
        if (o instanceof Map) {
            Map<String, Object> out = new LinkedHashMap<>();
            for (Map.Entry<?, ?> e : ((Map<?, ?>) o).entrySet()) {
                if (!(e.getKey() instanceof String)) {
                    throw new IllegalArgumentException("Map keys must be strings: " + e.getKey());
                }
                out.put((String) e.getKey(), encode(e.getValue()));
            }
            return out;
        }
        if (o instanceof Collection) {
            List<Object> out = new ArrayList<>();
            for (Object e : (Collection<?>) o) {
                out.add(encode(e));
            }
            return out;
        }
        if (o.getClass().isArray()) {
            throw new IllegalArgumentException("Arrays are not supported, use Lists instead");
        }
        return encodeBean(o);
    }

    /** A whole document: a Map or a bean. */
    @SuppressWarnings("unchecked")
    static Map<String, Object> encodeDocument(Object data) {
        Object v = encode(data);
        if (!(v instanceof Map)) {
            throw new IllegalArgumentException("A document must be a Map or a bean, not " + data);
        }
        return (Map<String, Object>) v;
    }

    /** update(field, value, field, value...) as a map of dotted paths to stored values. */
    static Map<String, Object> fieldPairs(String field, Object value, Object[] more) {
        if (more.length % 2 != 0) {
            throw new IllegalArgumentException("Fields and values must come in pairs");
        }
        Map<String, Object> out = new LinkedHashMap<>();
        out.put(field, encode(value));
        for (int i = 0; i < more.length; i += 2) {
            out.put((String) more[i], encode(more[i + 1]));
        }
        return out;
    }

    private static Map<String, Object> encodeBean(Object bean) {
        Map<String, Object> out = new LinkedHashMap<>();
        try {
            for (Method m : bean.getClass().getMethods()) {
                String name = getterProperty(m);
                if (name != null) {
                    m.setAccessible(true);
                    out.put(name, encode(m.invoke(bean)));
                }
            }
            for (Field f : bean.getClass().getFields()) {
                if (fieldIncluded(f)) {
                    out.put(f.getName(), encode(f.get(bean)));
                }
            }
        } catch (ReflectiveOperationException e) {
            throw new IllegalArgumentException("Could not serialize " + bean.getClass().getName(), e);
        }
        return out;
    }

    private static String getterProperty(Method m) {
        if (Modifier.isStatic(m.getModifiers()) || m.getParameterCount() != 0 || m.getReturnType() == void.class
                || m.getDeclaringClass() == Object.class || m.isBridge() || m.isSynthetic()
                || m.isAnnotationPresent(Exclude.class)) {
            return null;
        }
        String name = property(m.getName(), "get");
        return name != null ? name : property(m.getName(), "is");
    }

    private static boolean fieldIncluded(Field f) {
        int mod = f.getModifiers();
        return !Modifier.isStatic(mod) && !Modifier.isTransient(mod) && !f.isAnnotationPresent(Exclude.class);
    }

    /** getFooBar/isFooBar/setFooBar -> fooBar; a leading run of capitals is lower-cased (getURL -> url). */
    private static String property(String method, String prefix) {
        int n = prefix.length();
        if (!method.startsWith(prefix) || method.length() == n || !Character.isUpperCase(method.charAt(n))) {
            return null;
        }
        char[] c = method.substring(n).toCharArray();
        for (int i = 0; i < c.length && Character.isUpperCase(c[i]); i++) {
            c[i] = Character.toLowerCase(c[i]);
        }
        return new String(c);
    }

    // ---- stored values to objects ----

    static <T> T toBean(Map<String, Object> data, Class<T> type) {
        return type.cast(decode(data, type, ""));
    }

    @SuppressWarnings({"unchecked", "rawtypes"})
    private static Object decode(Object v, Type type, String path) {
        if (v == null) {
            return null;
        }
        if (type instanceof WildcardType) {
            return decode(v, ((WildcardType) type).getUpperBounds()[0], path);
        }
        if (type instanceof TypeVariable) {
            return decode(v, Object.class, path);
        }
        Type[] args = null;
        Class<?> c;
        if (type instanceof ParameterizedType) {
            args = ((ParameterizedType) type).getActualTypeArguments();
            c = (Class<?>) ((ParameterizedType) type).getRawType();
        } else {
            c = (Class<?>) type;
        }
        if (c == Object.class) {
            return copy(v);
        }
        if (c == String.class || c == Boolean.class || c == boolean.class || c == Timestamp.class
                || c == GeoPoint.class) {
            if (c == boolean.class ? v instanceof Boolean : c.isInstance(v)) {
                return v;
            }
            if (c == Timestamp.class && v instanceof Date) {
                return new Timestamp((Date) v);
            }
        } else if (c == Date.class && v instanceof Timestamp) {
            return ((Timestamp) v).toDate();
        } else if ((c.isPrimitive() || Number.class.isAssignableFrom(c)) && v instanceof Number) {
            Number n = (Number) v;
            // Out-of-range values wrap here (a stored 2^40 read as an int gives 0); Firestore's
            // mapper throws for a value outside the int range and does not deserialize to short or
            // byte at all.
            if (c == int.class || c == Integer.class) return n.intValue();
            if (c == long.class || c == Long.class) return n.longValue();
            if (c == double.class || c == Double.class) return n.doubleValue();
            if (c == float.class || c == Float.class) return n.floatValue();
            if (c == short.class || c == Short.class) return n.shortValue();
            if (c == byte.class || c == Byte.class) return n.byteValue();
            if (c == Number.class) return n;
        } else if (c.isEnum() && v instanceof String) {
            return Enum.valueOf((Class<Enum>) c, (String) v);
        } else if (Map.class.isAssignableFrom(c) && v instanceof Map) {
            Map<String, Object> out = (Map<String, Object>) (c.isInterface() ? new HashMap<>() : newInstance(c));
            for (Map.Entry<String, Object> e : ((Map<String, Object>) v).entrySet()) {
                out.put(e.getKey(), decode(e.getValue(), args != null ? args[1] : Object.class,
                        path + "." + e.getKey()));
            }
            return out;
        } else if (Collection.class.isAssignableFrom(c) && v instanceof List) {
            Collection<Object> out = (Collection<Object>) (c.isInterface() ? new ArrayList<>() : newInstance(c));
            for (Object e : (List<Object>) v) {
                out.add(decode(e, args != null ? args[0] : Object.class, path));
            }
            return out;
        } else if (v instanceof Map && !c.isPrimitive() && !c.isInterface() && !c.isArray()) {
            return decodeBean((Map<String, Object>) v, c, path);
        }
        throw new RuntimeException("Could not deserialize object. Can't convert value of type "
                + v.getClass().getName() + " to type " + c.getName() + " (found in field '"
                + (path.isEmpty() ? "" : path.substring(1)) + "')");
    }

    private static Object decodeBean(Map<String, Object> data, Class<?> c, String path) {
        Object bean = newInstance(c);
        for (Map.Entry<String, Object> e : data.entrySet()) {
            String name = e.getKey();
            try {
                Method setter = setter(c, name);
                if (setter != null) {
                    Object v = decode(e.getValue(), setter.getGenericParameterTypes()[0], path + "." + name);
                    if (v != null || !setter.getParameterTypes()[0].isPrimitive()) {
                        setter.setAccessible(true);
                        setter.invoke(bean, v);
                    }
                    continue;
                }
                // When neither a setter nor a field matches, Firestore's mapper logs a warning
                // about the unknown field unless the class carries @IgnoreExtraProperties, while
                // nothing is logged here.
                Field f = field(c, name);
                if (f != null) {
                    Object v = decode(e.getValue(), f.getGenericType(), path + "." + name);
                    if (v != null || !f.getType().isPrimitive()) {
                        f.setAccessible(true);
                        f.set(bean, v);
                    }
                }
                // No setter or field: the field is ignored, with or without @IgnoreExtraProperties.
            } catch (ReflectiveOperationException ex) {
                throw new RuntimeException("Could not set field '" + name + "' of " + c.getName(), ex);
            }
        }
        return bean;
    }

    /** The public setter for a property; null when there is none, or when it is marked @Exclude. */
    private static Method setter(Class<?> c, String name) {
        for (Method m : c.getMethods()) {
            if (!Modifier.isStatic(m.getModifiers()) && m.getParameterCount() == 1 && !m.isBridge()
                    && name.equals(property(m.getName(), "set"))) {
                return m.isAnnotationPresent(Exclude.class) ? null : m;
            }
        }
        return null;
    }

    /** A public field, or a private field behind a public getter, named like the property. */
    private static Field field(Class<?> c, String name) {
        for (Field f : c.getFields()) {
            if (f.getName().equals(name)) {
                return fieldIncluded(f) ? f : null;
            }
        }
        boolean hasGetter = false;
        for (Method m : c.getMethods()) {
            if (name.equals(getterProperty(m))) {
                hasGetter = true;
            }
        }
        for (Class<?> k = c; hasGetter && k != null && k != Object.class; k = k.getSuperclass()) {
            for (Field f : k.getDeclaredFields()) {
                if (f.getName().equalsIgnoreCase(name) && fieldIncluded(f)) {
                    return f;
                }
            }
        }
        return null;
    }

    private static Object newInstance(Class<?> c) {
        try {
            Constructor<?> k = c.getDeclaredConstructor();
            k.setAccessible(true);
            return k.newInstance();
        } catch (ReflectiveOperationException e) {
            throw new RuntimeException("Class " + c.getName() + " needs a no-argument constructor", e);
        }
    }

    // ---- plain value helpers ----

    @SuppressWarnings("unchecked")
    static Object copy(Object v) {
        if (v instanceof Map) {
            Map<String, Object> out = new LinkedHashMap<>();
            for (Map.Entry<String, Object> e : ((Map<String, Object>) v).entrySet()) {
                out.put(e.getKey(), copy(e.getValue()));
            }
            return out;
        }
        if (v instanceof List) {
            List<Object> out = new ArrayList<>();
            for (Object e : (List<Object>) v) {
                out.add(copy(e));
            }
            return out;
        }
        return v;
    }

    @SuppressWarnings("unchecked")
    static Map<String, Object> copyMap(Map<String, Object> m) {
        return (Map<String, Object>) copy(m);
    }

    /** The value at a dotted path ("a.b.c"), or {@link #MISSING}. */
    static Object getPath(Map<String, Object> data, String dotted) {
        Object cur = data;
        for (String part : dotted.split("\\.", -1)) {
            if (!(cur instanceof Map) || !((Map<?, ?>) cur).containsKey(part)) {
                return MISSING;
            }
            cur = ((Map<?, ?>) cur).get(part);
        }
        return cur;
    }

    /** Sets the value at a dotted path, making maps on the way (a non-map on the way is replaced). */
    @SuppressWarnings("unchecked")
    static void setPath(Map<String, Object> data, String dotted, Object value) {
        String[] parts = dotted.split("\\.", -1);
        Map<String, Object> cur = data;
        for (int i = 0; i < parts.length - 1; i++) {
            Object next = cur.get(parts[i]);
            if (!(next instanceof Map)) {
                next = new LinkedHashMap<String, Object>();
                cur.put(parts[i], next);
            }
            cur = (Map<String, Object>) next;
        }
        cur.put(parts[parts.length - 1], copy(value));
    }

    /** Equality as queries see it: numbers by value (1 == 1L == 1.0). */
    static boolean same(Object a, Object b) {
        if (a instanceof Number && b instanceof Number) {
            return compare(a, b) == 0;
        }
        if (a instanceof List && b instanceof List) {
            List<?> x = (List<?>) a, y = (List<?>) b;
            if (x.size() != y.size()) {
                return false;
            }
            for (int i = 0; i < x.size(); i++) {
                if (!same(x.get(i), y.get(i))) {
                    return false;
                }
            }
            return true;
        }
        if (a instanceof Map && b instanceof Map) {
            Map<?, ?> x = (Map<?, ?>) a, y = (Map<?, ?>) b;
            if (!x.keySet().equals(y.keySet())) {
                return false;
            }
            for (Object k : x.keySet()) {
                if (!same(x.get(k), y.get(k))) {
                    return false;
                }
            }
            return true;
        }
        return Objects.equals(a, b);
    }

    /** Order of stored values: null, booleans, numbers, timestamps, strings, geopoints, lists, maps. */
    static int compare(Object a, Object b) {
        // NaN sorts above every number here through Double.compare, while Firestore puts NaN
        // before all numbers; strings compare here by UTF-16 code unit, in Firestore by UTF-8
        // bytes.
        int ra = rank(a), rb = rank(b);
        if (ra != rb) {
            return Integer.compare(ra, rb);
        }
        if (a instanceof Boolean) {
            return Boolean.compare((Boolean) a, (Boolean) b);
        }
        if (a instanceof Long && b instanceof Long) {
            return Long.compare((Long) a, (Long) b);
        }
        if (a instanceof Number) {
            return Double.compare(((Number) a).doubleValue(), ((Number) b).doubleValue());
        }
        if (a instanceof Timestamp) {
            return ((Timestamp) a).compareTo((Timestamp) b);
        }
        if (a instanceof String) {
            return ((String) a).compareTo((String) b);
        }
        if (a instanceof GeoPoint) {
            GeoPoint x = (GeoPoint) a, y = (GeoPoint) b;
            int c = Double.compare(x.getLatitude(), y.getLatitude());
            return c != 0 ? c : Double.compare(x.getLongitude(), y.getLongitude());
        }
        if (a instanceof List) {
            List<?> x = (List<?>) a, y = (List<?>) b;
            for (int i = 0; i < Math.min(x.size(), y.size()); i++) {
                int c = compare(x.get(i), y.get(i));
                if (c != 0) {
                    return c;
                }
            }
            return Integer.compare(x.size(), y.size());
        }
        // Maps are ordered by entry count only, so two different maps of the same size compare as
        // 0; Firestore orders maps by their keys, then by their values.
        return Integer.compare(((Map<?, ?>) a).size(), ((Map<?, ?>) b).size());
    }

    private static int rank(Object v) {
        if (v == null) return 0;
        if (v instanceof Boolean) return 1;
        if (v instanceof Number) return 2;
        if (v instanceof Timestamp) return 3;
        if (v instanceof String) return 4;
        if (v instanceof GeoPoint) return 5;
        if (v instanceof List) return 6;
        return 7;
    }
}
