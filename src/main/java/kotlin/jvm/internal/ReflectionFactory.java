/*
 * Default factory that returns function and property references unchanged and wraps a Class in a
 * new object.
 */
package kotlin.jvm.internal;

public class ReflectionFactory {
   public x7.e_2 function(FunctionReference f) {
      return f;
   }

   public x7.c_2 b(Class jClass) {
      return new d_2(jClass);
   }

   public x7.d_2 c(Class jClass, String moduleName) {
      return new j_2(jClass, moduleName);
   }

   public x7.g_2 property0(PropertyReference0 p) {
      return p;
   }

   public String e(g_2 lambda) {
      // Uses the first generic interface, so for "kotlin.jvm.functions.Function1<...>" removing
      // the 21-character prefix yields "Function1<...>".
      String value = lambda.getClass().getGenericInterfaces()[0].toString();
      // strips the "kotlin.jvm.functions." prefix
      return value.startsWith("kotlin.jvm.functions.") ? value.substring(21) : value;
   }

   public String f(Lambda lambda) {
      return this.e(lambda);
   }
}
