/*
 * Adds two KClass extension properties that read Kotlin reflection internals directly. One lists
 * non-static member properties that are not extensions. The other picks the constructor whose
 * descriptor is marked primary. The file-level suppressions allow the internal classes to be
 * referenced, and each getter casts its receiver to KClassImpl.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package app.reflect

import kotlin.reflect.KClass
import kotlin.reflect.KFunction
import kotlin.reflect.KProperty1
import kotlin.reflect.jvm.internal.KCallableImpl
import kotlin.reflect.jvm.internal.KClassImpl
import kotlin.reflect.jvm.internal.KFunctionImpl
import kotlin.reflect.jvm.internal.impl.descriptors.ConstructorDescriptor

/**
 * 获取类的所有非扩展成员属性
 */
@Suppress("UNCHECKED_CAST")
val <T : Any> KClass<T>.memberProperties: Collection<KProperty1<T, *>>
    get() = (this as KClassImpl<*>).data.value.allNonStaticMembers.filter {
        // A member is kept only if it has no extension receiver and is also a one-receiver
        // property.
        it.run { isNotExtension } && it is KProperty1<*, *>
    } as Collection<KProperty1<T, *>>

/**
 * 获取类的主要构造函数
 */
@Suppress("UNCHECKED_CAST")
val <T : Any> KClass<T>.primaryConstructor: KFunction<T>?
    get() = (this as KClassImpl<T>).constructors.firstOrNull {
        (it as KFunctionImpl).descriptor.run { (this as ConstructorDescriptor).isPrimary }
    } as? KFunction<T>

/**
 * 判断是否为扩展成员
 */
private val KCallableImpl<*>.isExtension: Boolean
    get() = descriptor.extensionReceiverParameter != null

private val KCallableImpl<*>.isNotExtension: Boolean get() = !isExtension
