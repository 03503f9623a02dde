/*
 * Plain JUnit tests, without Robolectric or the app, for the runtime helpers toArray and
 * getJavaObjectType. sized builds a collection whose reported size disagrees with its iterator, so
 * the toArray tests show the result follows the iterated elements, not the size.
 */
package com.zenvotro.moviestv;

import org.junit.Test;

import java.util.AbstractCollection;
import java.util.Arrays;
import java.util.Collection;
import java.util.Collections;
import java.util.Iterator;

import runtime.jvm.JvmClassMappingKt;
import runtime.jvm.support.CollectionToArrayKt;

import static kotlin.jvm.JvmClassMappingKt.getKotlinClass;
import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertThrows;

/** The runtime helpers runtime.jvm.support.toArray (both forms) and runtime.jvm.javaObjectType. */
public class RuntimeHelpersTest {

    /** A collection whose size() tells {@code size} while it iterates {@code items}. */
    private static Collection<String> sized(int size, String... items) {
        // Only iterator and size are overridden; AbstractCollection builds the other methods from
        // them.
        return new AbstractCollection<String>() {
            @Override
            public Iterator<String> iterator() {
                return Arrays.asList(items).iterator();
            }

            @Override
            public int size() {
                return size;
            }
        };
    }

    @Test
    public void toArrayReturnsTheElementsInANewArray() {
        assertEquals(0, CollectionToArrayKt.toArray(Collections.emptyList()).length);
        assertArrayEquals(new Object[] {"a", "b"}, CollectionToArrayKt.toArray(Arrays.asList("a", "b")));
        // The size claims 1 but three items are iterated, and all three come back.
        assertArrayEquals(new Object[] {"a", "b", "c"}, CollectionToArrayKt.toArray(sized(1, "a", "b", "c")));
        // The size claims 4 but one item is iterated, and the array holds just that one.
        assertArrayEquals(new Object[] {"a"}, CollectionToArrayKt.toArray(sized(4, "a")));
    }

    @Test
    public void toArrayFillsTheCallersArrayOrOneOfItsType() {
        String[] big = {"x", "x", "x", "x"};
        assertSame(big, CollectionToArrayKt.toArray(Arrays.asList("a", "b"), big));
        // With room to spare, the elements fill the front and the slot right after them is set to
        // null; later slots keep their old values, as the last "x" shows.
        assertArrayEquals(new String[] {"a", "b", null, "x"}, big);
        assertSame(big, CollectionToArrayKt.toArray(Collections.emptyList(), big));
        // With an empty collection, only the first slot is set to null and the same array comes
        // back.
        assertNull(big[0]);

        Object[] grown = CollectionToArrayKt.toArray(Arrays.asList("a", "b", "c"), new String[1]);
        // An array that is too small is replaced by a new one of the same component type, String[]
        // here rather than Object[].
        assertEquals(String[].class, grown.getClass());
        assertArrayEquals(new String[] {"a", "b", "c"}, grown);
        // A null array throws NullPointerException.
        assertThrows(NullPointerException.class, () -> CollectionToArrayKt.toArray(Arrays.asList("a"), null));
    }

    @Test
    public void javaObjectTypeMapsEachPrimitiveToItsWrapper() {
        Class<?>[][] pairs = {
            {boolean.class, Boolean.class}, {char.class, Character.class}, {byte.class, Byte.class},
            {short.class, Short.class}, {int.class, Integer.class}, {float.class, Float.class},
            {long.class, Long.class}, {double.class, Double.class}, {void.class, Void.class},
            {String.class, String.class}, {Integer.class, Integer.class},
        };
        for (Class<?>[] pair : pairs) {
            // Each primitive class maps to its wrapper, void maps to Void, and non-primitive
            // classes such as String and Integer map to themselves.
            assertEquals(pair[1], JvmClassMappingKt.getJavaObjectType(getKotlinClass(pair[0])));
        }
    }
}
