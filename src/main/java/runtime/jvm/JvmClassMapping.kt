package runtime.jvm

import kotlin.reflect.KClass

public val <T : Any> KClass<T>.javaObjectType: Class<T>
    get() {
        // Primitive classes such as int are mapped by name to their boxed wrapper class.
        // Non-primitive classes are returned as they are.
        val c = if (java.isPrimitive) {
            when (java.name) {
                "boolean" -> java.lang.Boolean::class.java
                "char" -> Character::class.java
                "byte" -> java.lang.Byte::class.java
                "short" -> java.lang.Short::class.java
                "int" -> Integer::class.java
                "float" -> java.lang.Float::class.java
                "long" -> java.lang.Long::class.java
                "double" -> java.lang.Double::class.java
                "void" -> Void::class.java
                else -> java
            }
        } else {
            java
        }
            @Suppress("UNCHECKED_CAST")
        return c as Class<T>
    }
