/*
 * Maps a KClass to its boxed Java class: a primitive such as Int::class yields java.lang.Integer
 * instead of int, while a non-primitive such as String::class is returned unchanged.
 */
package runtime.jvm

import kotlin.reflect.KClass
// Inside the getter `java` is KClass.java, so the wrapper classes are named through aliases.
import java.lang.Boolean as JavaBoolean
import java.lang.Byte as JavaByte
import java.lang.Short as JavaShort
import java.lang.Float as JavaFloat
import java.lang.Long as JavaLong
import java.lang.Double as JavaDouble

public val <T : Any> KClass<T>.javaObjectType: Class<T>
    get() {
        val c = if (java.isPrimitive) {
            // Matches on the primitive's name; any name not listed falls back to the class itself.
            when (java.name) {
                "boolean" -> JavaBoolean::class.java
                "char" -> Character::class.java
                "byte" -> JavaByte::class.java
                "short" -> JavaShort::class.java
                "int" -> Integer::class.java
                "float" -> JavaFloat::class.java
                "long" -> JavaLong::class.java
                "double" -> JavaDouble::class.java
                "void" -> Void::class.java
                else -> java
            }
        } else {
            java
        }
            // The when expression yields a Class of unknown type, so it is cast back to Class<T>.
            @Suppress("UNCHECKED_CAST")
        return c as Class<T>
    }
