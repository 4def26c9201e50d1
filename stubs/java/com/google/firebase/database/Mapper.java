// Part of the stand-in for Firebase Realtime Database (com.google.firebase:firebase-database, not
// served here): values to and from the stored form.
package com.google.firebase.database;

import org.json.JSONArray;
import org.json.JSONObject;

import java.lang.reflect.Constructor;
import java.lang.reflect.Field;
import java.lang.reflect.Method;
import java.lang.reflect.Modifier;
import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.TreeMap;

final class Mapper {

    /** Keys that are 32-bit integers first, in number order; then the others as strings. */
    static final Comparator<String> KEYS = (a, b) -> {
        Integer x = index(a), y = index(b);
        if (x != null && y != null) return x.compareTo(y);
        return x != null ? -1 : y != null ? 1 : a.compareTo(b);
    };

    private Mapper() {
    }

    private static Integer index(String key) {
        try {
            int i = Integer.parseInt(key);
            return String.valueOf(i).equals(key) ? i : null;
        } catch (NumberFormatException e) {
            return null;
        }
    }

    /**
     * The stored form of a value: maps, lists (keyed by index), beans (by property) and JSON
     * become sorted maps without null or empty children; whole numbers become Long, others Double.
     */
    static Object toTree(Object v) {
        if (v == null || v == JSONObject.NULL || v instanceof String || v instanceof Boolean)
            return v == JSONObject.NULL ? null : v;
        if (v instanceof Double || v instanceof Float) {
            double d = ((Number) v).doubleValue();
            return d == Math.rint(d) && Math.abs(d) < 1e15 ? (Object) (long) d : (Object) d;
        }
        if (v instanceof Number) return ((Number) v).longValue();
        TreeMap<String, Object> map = new TreeMap<>(KEYS);
        if (v instanceof Map) {
            for (Map.Entry<?, ?> e : ((Map<?, ?>) v).entrySet()) put(map, e.getKey().toString(), e.getValue());
        } else if (v instanceof List) {
            List<?> list = (List<?>) v;
            for (int i = 0; i < list.size(); i++) put(map, String.valueOf(i), list.get(i));
        } else if (v instanceof JSONObject) {
            JSONObject o = (JSONObject) v;
            for (Iterator<String> keys = o.keys(); keys.hasNext(); ) {
                String k = keys.next();
                put(map, k, o.opt(k));
            }
        } else if (v instanceof JSONArray) {
            JSONArray a = (JSONArray) v;
            for (int i = 0; i < a.length(); i++) put(map, String.valueOf(i), a.opt(i));
        } else {
            try {
                for (Method m : v.getClass().getMethods()) {
                    String name = property(m.getName(), "get", "is");
                    if (name != null && m.getParameterCount() == 0 && m.getReturnType() != void.class
                            && !Modifier.isStatic(m.getModifiers()) && m.getDeclaringClass() != Object.class)
                        put(map, name, m.invoke(v));
                }
                for (Field f : v.getClass().getFields())
                    if (!Modifier.isStatic(f.getModifiers())) put(map, f.getName(), f.get(v));
            } catch (ReflectiveOperationException e) {
                throw new IllegalArgumentException("Cannot store " + v.getClass(), e);
            }
        }
        // A value with no getter or public field, such as an array or a class without properties,
        // is stored as nothing here, while Firebase throws a DatabaseException for it.
        return map.isEmpty() ? null : map;
    }

    private static void put(TreeMap<String, Object> map, String key, Object value) {
        Object stored = toTree(value);
        if (stored != null) map.put(key, stored);
    }

    /** "getPhotoURL" gives "photoURL", "getURL" gives "url"; null when no prefix matches. */
    private static String property(String method, String... prefixes) {
        for (String p : prefixes) {
            if (method.startsWith(p) && method.length() > p.length()) {
                char[] c = method.substring(p.length()).toCharArray();
                for (int i = 0; i < c.length && Character.isUpperCase(c[i]); i++) c[i] = Character.toLowerCase(c[i]);
                return new String(c);
            }
        }
        return null;
    }

    /** Maps whose keys are array indexes, most of them present, read as lists (gaps are null). */
    @SuppressWarnings("unchecked")
    static Object plain(Object v) {
        if (!(v instanceof Map)) return v;
        Map<String, Object> map = (Map<String, Object>) v;
        int max = -1;
        for (String k : map.keySet()) {
            Integer i = index(k);
            if (i == null || i < 0) {
                max = Integer.MAX_VALUE;
                break;
            }
            max = Math.max(max, i);
        }
        if (max < 2 * map.size()) {
            List<Object> list = new ArrayList<>(Collections.nCopies(max + 1, null));
            for (Map.Entry<String, Object> e : map.entrySet()) list.set(index(e.getKey()), plain(e.getValue()));
            return list;
        }
        HashMap<String, Object> out = new HashMap<>();
        for (Map.Entry<String, Object> e : map.entrySet()) out.put(e.getKey(), plain(e.getValue()));
        return out;
    }

    /** A stored value as the given type; beans are filled through setters, else fields. */
    @SuppressWarnings("unchecked")
    static Object to(Object v, Type type) {
        Class<?> c = type instanceof ParameterizedType ? (Class<?>) ((ParameterizedType) type).getRawType()
                : type instanceof Class ? (Class<?>) type : Object.class;
        if (v == null) return null;
        if (c == Object.class) return plain(v);
        // A stored value of another type gives a ClassCastException here, whereas Firebase throws
        // a DatabaseException.
        if (c == String.class) return (String) v;
        if (c == Boolean.class || c == boolean.class) return (Boolean) v;
        if (c == Integer.class || c == int.class) return ((Number) v).intValue();
        if (c == Long.class || c == long.class) return ((Number) v).longValue();
        if (c == Double.class || c == double.class) return ((Number) v).doubleValue();
        if (c == Float.class || c == float.class) return ((Number) v).floatValue();
        Type[] args = type instanceof ParameterizedType ? ((ParameterizedType) type).getActualTypeArguments() : null;
        Map<String, Object> map = (Map<String, Object>) v;
        if (c.isAssignableFrom(ArrayList.class)) {
            List<Object> list = new ArrayList<>();
            for (Object e : map.values()) list.add(to(e, args == null ? Object.class : args[0]));
            return list;
        }
        if (c.isAssignableFrom(HashMap.class)) {
            Map<String, Object> out = new HashMap<>();
            for (Map.Entry<String, Object> e : map.entrySet()) out.put(e.getKey(), to(e.getValue(), args == null ? Object.class : args[1]));
            return out;
        }
        try {
            Constructor<?> constructor = c.getDeclaredConstructor();
            constructor.setAccessible(true);
            Object bean = constructor.newInstance();
            for (Map.Entry<String, Object> e : map.entrySet()) set(bean, e.getKey(), e.getValue());
            return bean;
        } catch (ReflectiveOperationException e) {
            // Firebase reports this case as a DatabaseException, not an IllegalArgumentException.
            throw new IllegalArgumentException("Cannot read " + c + " from the database", e);
        }
    }

    /** Through a setter, else a field of that name; unknown properties are skipped. */
    private static void set(Object bean, String name, Object value) throws ReflectiveOperationException {
        for (Method m : bean.getClass().getMethods()) {
            if (m.getParameterCount() == 1 && name.equals(property(m.getName(), "set"))) {
                m.invoke(bean, to(value, m.getGenericParameterTypes()[0]));
                return;
            }
        }
        for (Class<?> c = bean.getClass(); c != Object.class; c = c.getSuperclass()) {
            try {
                Field f = c.getDeclaredField(name);
                f.setAccessible(true);
                f.set(bean, to(value, f.getGenericType()));
                return;
            } catch (NoSuchFieldException e) {
                // look in the superclass
            }
        }
    }
}
