/*
 * Runtime checks for casts to function and mutable-list types. Failures are built as
 * ClassCastException messages by h and i and thrown through throwCce, which first passes the
 * exception to i_2.l with this class's name.
 */
package kotlin.jvm.internal;

import java.util.List;

public class TypeIntrinsics {
   public static List asMutableList(Object object) {
      // Instances of s7.a are rejected outright before the cast is attempted.
      if (object instanceof s7.a) {
         h(object, "kotlin.collections.MutableList");
      }

      return c(object);
   }

   public static Object b(Object object, int arity) {
      // A null passes unchecked; a non-null object must be a k7.c_2 with the requested arity.
      if (object != null && !isFunctionOfArity(object, arity)) {
         h(object, "kotlin.jvm.functions.Function" + arity);
      }

      return object;
   }

   public static List c(Object object) {
      try {
         return (List)object;
      } catch (ClassCastException e) {
         throw throwCce(e);
      }
   }

   /**
    * Arity lookup: g_2 reports its own and is checked first, so it wins over the interface checks;
    * otherwise each r7 type maps to a fixed count from 0 to 22, and anything else gives -1.
    */
   public static int d(Object object) {
      if (object instanceof g_2) {
         return ((g_2)object).getArity();
      } else if (object instanceof r7.a) {
         return 0;
      } else if (object instanceof r7.l_2) {
         return 1;
      } else if (object instanceof r7.p_2) {
         return 2;
      } else if (object instanceof r7.q_2) {
         return 3;
      } else if (object instanceof r7.r_2) {
         return 4;
      } else if (object instanceof r7.s_2) {
         return 5;
      } else if (object instanceof r7.t_2) {
         return 6;
      } else if (object instanceof r7.u_2) {
         return 7;
      } else if (object instanceof r7.v_2) {
         return 8;
      } else if (object instanceof r7.w_2) {
         return 9;
      } else if (object instanceof r7.b_2) {
         return 10;
      } else if (object instanceof r7.c_2) {
         return 11;
      } else if (object instanceof r7.d_2) {
         return 12;
      } else if (object instanceof r7.e_2) {
         return 13;
      } else if (object instanceof r7.f_2) {
         return 14;
      } else if (object instanceof r7.g_2) {
         return 15;
      } else if (object instanceof r7.h_2) {
         return 16;
      } else if (object instanceof r7.i_2) {
         return 17;
      } else if (object instanceof r7.j_2) {
         return 18;
      } else if (object instanceof r7.k_2) {
         return 19;
      } else if (object instanceof r7.m) {
         return 20;
      } else if (object instanceof r7.n_2) {
         return 21;
      } else if (object instanceof r7.o_2) {
         return 22;
      } else {
         return -1;
      }
   }

   public static boolean isFunctionOfArity(Object object, int arity) {
      return object instanceof k7.c_2 && d(object) == arity;
   }

   private static <T extends Throwable> T f(T e) {
      return i_2.l(e, TypeIntrinsics.class.getName());
   }

   /**
    * Always throws; the declared return type lets callers write throw throwCce(e), so the compiler
    * sees the branch end.
    */
   public static ClassCastException throwCce(ClassCastException e) {
      throw f(e);
   }

   public static void h(Object object, String className) {
      // A String checked against Function2 gives "java.lang.String cannot be cast to
      // kotlin.jvm.functions.Function2"; a null object is named "null".
      i(((object != null ? object.getClass().getName() : "null") + " cannot be cast to " + className));
   }

   public static void i(String message) {
      throw throwCce(new ClassCastException(message));
   }
}
