package runtime.jvm.support

private val EMPTY_ARRAY: Array<Any?> = arrayOfNulls(0)

public fun toArray(collection: Collection<*>): Array<Any?> {
    val n = collection.size
    // Every empty collection gets the same shared zero-length array, so no new array is allocated.
    if (n == 0) return EMPTY_ARRAY

    val iterator = collection.iterator()
    // Some collections may change size during iteration
    // If they do, we're not returning the guaranteed array size but do our best to return a collection with all returned elements
    if (!iterator.hasNext()) return EMPTY_ARRAY

    var index = 0
    var result: Array<Any?> = arrayOfNulls(n)
    while (true) {
        result[index++] = iterator.next()

        if (index >= result.size) {
            if (!iterator.hasNext()) return result

            // Grows the array by about half, so index 10 gives (31 >>> 1) = 15. If the size stops
            // growing, it falls back to Int.MAX_VALUE - 2 and then fails.
            val newSize = (index * 3 + 1).ushr(1)
            result = result.copyOf(if (newSize > index) newSize else if (index < Int.MAX_VALUE - 2) Int.MAX_VALUE - 2
                else throw OutOfMemoryError())
        } else {
            // The iterator ran out early, so the array is trimmed to the elements actually read.
            if (!iterator.hasNext()) return result.copyOf(index)
        }
    }
}

public fun toArray(collection: Collection<*>, array: Array<Any?>?): Array<Any?> {
    if (array == null) throw NullPointerException()
    val n = collection.size
    if (n == 0) {
        // Following the Collection.toArray contract, a null after the last element marks the end
        // inside a larger caller array.
        if (array.size > 0) array[0] = null
        return array
    }

    val iterator = collection.iterator()
    // Some collections may change size during iteration
    // If they do, we're not returning the guaranteed array size but do our best to return a collection with all returned elements
    if (!iterator.hasNext()) {
        if (array.size > 0) array[0] = null
        return array
    }

    var size = n
    var index = 0
    var result = if (size <= array.size) array
        else java.lang.reflect.Array.newInstance(array.javaClass.componentType, size) as Array<Any?>
    while (true) {
        result[index++] = iterator.next()

        if (index >= result.size) {
            if (!iterator.hasNext()) return result

            val newSize = (index * 3 + 1).ushr(1)
            result = result.copyOf(if (newSize > index) newSize else if (index < Int.MAX_VALUE - 2) Int.MAX_VALUE - 2
                else throw OutOfMemoryError())
        } else {
            if (!iterator.hasNext()) {
                if (result === array) {
                    array[index] = null // we don't have anything to add to it. We need to terminate it somehow
                    return array
                }
                return result.copyOf(index)
            }
        }
    }
}
