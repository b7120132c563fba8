/*
 * Builds a fresh LazyJavaClassDescriptor that reuses an existing descriptor's setup under a
 * different containing class. It reads the descriptor's LazyJavaResolverContext and unpacks all 23
 * values of its JavaResolverComponents. Those values go unchanged into a new
 * JavaResolverComponents, which feeds a new LazyJavaResolverContext. That context, the old
 * containing declaration and the old Java class then go into the new descriptor. Nothing is
 * cached, so each invoke returns new objects.
 */
package app.metadata

import kotlin.reflect.jvm.internal.impl.builtins.ReflectionTypes
import kotlin.reflect.jvm.internal.impl.descriptors.ClassDescriptor
import kotlin.reflect.jvm.internal.impl.descriptors.DeclarationDescriptor
import kotlin.reflect.jvm.internal.impl.descriptors.ModuleDescriptor
import kotlin.reflect.jvm.internal.impl.descriptors.SupertypeLoopChecker
import kotlin.reflect.jvm.internal.impl.incremental.components.LookupTracker
import kotlin.reflect.jvm.internal.impl.load.java.AnnotationTypeQualifierResolver
import kotlin.reflect.jvm.internal.impl.load.java.JavaClassFinder
import kotlin.reflect.jvm.internal.impl.load.java.JavaClassesTracker
import kotlin.reflect.jvm.internal.impl.load.java.JavaModuleAnnotationsProvider
import kotlin.reflect.jvm.internal.impl.load.java.JavaTypeEnhancementState
import kotlin.reflect.jvm.internal.impl.load.java.components.JavaPropertyInitializerEvaluator
import kotlin.reflect.jvm.internal.impl.load.java.components.JavaResolverCache
import kotlin.reflect.jvm.internal.impl.load.java.components.SignaturePropagator
import kotlin.reflect.jvm.internal.impl.load.java.lazy.JavaResolverComponents
import kotlin.reflect.jvm.internal.impl.load.java.lazy.JavaResolverSettings
import kotlin.reflect.jvm.internal.impl.load.java.lazy.LazyJavaResolverContext
import kotlin.reflect.jvm.internal.impl.load.java.lazy.ModuleClassResolver
import kotlin.reflect.jvm.internal.impl.load.java.lazy.TypeParameterResolver
import kotlin.reflect.jvm.internal.impl.load.java.lazy.descriptors.LazyJavaClassDescriptor
import kotlin.reflect.jvm.internal.impl.load.java.sources.JavaSourceElementFactory
import kotlin.reflect.jvm.internal.impl.load.java.structure.JavaClass
import kotlin.reflect.jvm.internal.impl.load.java.typeEnhancement.SignatureEnhancement
import kotlin.reflect.jvm.internal.impl.load.kotlin.DeserializedDescriptorResolver
import kotlin.reflect.jvm.internal.impl.load.kotlin.KotlinClassFinder
import kotlin.reflect.jvm.internal.impl.load.kotlin.PackagePartProvider
import kotlin.reflect.jvm.internal.impl.resolve.sam.SamConversionResolver
import kotlin.reflect.jvm.internal.impl.serialization.deserialization.ErrorReporter
import kotlin.reflect.jvm.internal.impl.storage.StorageManager
import kotlin.reflect.jvm.internal.impl.types.checker.NewKotlinTypeChecker

/**
 * Both inputs are fixed at construction, so every invoke rebuilds from the same descriptor and
 * containingClass.
 */
class LazyClassFactory(private val descriptor: LazyJavaClassDescriptor, private val containingClass: ClassDescriptor) : Function0<Any> {
    override fun invoke(): Any {
        val companion = LazyJavaClassDescriptor.K
        // x is read as the descriptor's LazyJavaResolverContext, and its a field gives the
        // JavaResolverComponents unpacked below.
        val legacyResolverContext: LazyJavaResolverContext = descriptor.x
        val oldComponents: JavaResolverComponents = legacyResolverContext.a

        // Each local carries an explicit type, so a field of a different type fails to compile
        // here instead of silently moving an argument further down.
        val storageManager: StorageManager = oldComponents.a
        val finder: JavaClassFinder = oldComponents.b
        val kotlinClassFinder: KotlinClassFinder = oldComponents.c
        val deserializedDescriptorResolver: DeserializedDescriptorResolver = oldComponents.d
        val signaturePropagator: SignaturePropagator = oldComponents.e
        val errorReporter: ErrorReporter = oldComponents.f
        val javaResolverCache: JavaResolverCache = oldComponents.g
        val javaPropertyInitializerEvaluator: JavaPropertyInitializerEvaluator = oldComponents.h
        val samConversionResolver: SamConversionResolver = oldComponents.i
        val javaSourceElementFactory: JavaSourceElementFactory = oldComponents.j
        val moduleClassResolver: ModuleClassResolver = oldComponents.k
        val packagePartProvider: PackagePartProvider = oldComponents.l
        val supertypeLoopChecker: SupertypeLoopChecker = oldComponents.m
        val lookupTracker: LookupTracker = oldComponents.n
        val module: ModuleDescriptor = oldComponents.o
        val reflectionTypes: ReflectionTypes = oldComponents.p
        val annotationTypeQualifierResolver: AnnotationTypeQualifierResolver = oldComponents.q
        val signatureEnhancement: SignatureEnhancement = oldComponents.r
        val javaClassesTracker: JavaClassesTracker = oldComponents.s
        val settings: JavaResolverSettings = oldComponents.t
        val kotlinTypeChecker: NewKotlinTypeChecker = oldComponents.u
        val javaTypeEnhancementState: JavaTypeEnhancementState = oldComponents.v
        val javaModuleResolver: JavaModuleAnnotationsProvider = oldComponents.w

        // The 23 values go back in the order they were read, a through w, so the new components
        // receive exactly the values the old ones held.
        val components: JavaResolverComponents = JavaResolverComponents(
            storageManager,
            finder,
            kotlinClassFinder,
            deserializedDescriptorResolver,
            signaturePropagator,
            errorReporter,
            javaResolverCache,
            javaPropertyInitializerEvaluator,
            samConversionResolver,
            javaSourceElementFactory,
            moduleClassResolver,
            packagePartProvider,
            supertypeLoopChecker,
            lookupTracker,
            module,
            reflectionTypes,
            annotationTypeQualifierResolver,
            signatureEnhancement,
            javaClassesTracker,
            settings,
            kotlinTypeChecker,
            javaTypeEnhancementState,
            javaModuleResolver
        )

        // The type parameter resolver is reused unchanged from the old context.
        val typeParameterResolver: TypeParameterResolver = legacyResolverContext.b

        val compUnit = legacyResolverContext.c
        // Generic arguments are erased at runtime, so this cast only checks that c is a Lazy, not
        // what it yields.
        val context = LazyJavaResolverContext(components, typeParameterResolver, compUnit as Lazy<Nothing?>)

        val containingDeclaration: DeclarationDescriptor = descriptor.g_5()

        val jClass: JavaClass = descriptor.v

        // The declared return type is Any, so callers must cast the result back to
        // LazyJavaClassDescriptor before using it.
        return LazyJavaClassDescriptor(context, containingDeclaration, jClass, containingClass)
    }
}
