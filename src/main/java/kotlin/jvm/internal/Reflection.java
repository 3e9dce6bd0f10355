/*
 * Static entry point that forwards reflection requests to one ReflectionFactory chosen when the
 * class loads. The static initializer tries to instantiate the full implementation by name and
 * otherwise uses the plain factory, so every later call goes through that same instance.
 */
package kotlin.jvm.internal;

public class Reflection {
   private static final ReflectionFactory factory;
   private static final x7.c_2[] b;

   static {
      ReflectionFactory loaded = null;

      // falls back to the default factory when the full reflection implementation is not available
      try {
         // Any of the four caught failures leaves loaded null and triggers the fallback below.
         loaded = (ReflectionFactory)Class.forName("kotlin.reflect.jvm.internal.ReflectionFactoryImpl").newInstance();
      } catch (ClassCastException e) {
      } catch (ClassNotFoundException e) {
      } catch (InstantiationException e) {
      } catch (IllegalAccessException e) {
      }

      if (loaded == null) {
         loaded = new ReflectionFactory();
      }

      factory = loaded;
      b = new x7.c_2[0];
   }

   public static x7.e_2 function(FunctionReference reference) {
      return factory.function(reference);
   }

   public static x7.c_2 b(Class jClass) {
      return factory.b(jClass);
   }

   public static x7.d_2 c(Class jClass) {
      // Passes an empty module name.
      return factory.c(jClass, "");
   }

   public static x7.g_2 property0(PropertyReference0 reference) {
      return factory.property0(reference);
   }

   public static String e(g_2 lambda) {
      return factory.e(lambda);
   }

   public static String f(Lambda lambda) {
      return factory.f(lambda);
   }
}
