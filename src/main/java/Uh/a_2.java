/*
 * Provides a static logging front end: the static methods hand each call to the dispatcher c,
 * which forwards it to every tree held in b. Each tree turns a call into a priority, an optional
 * tag, a message and a throwable in g, then passes them to its own f. e stores a tag per tree and
 * per thread, and the next g call on that tree in the same thread consumes it.
 */
package Uh;

import text.StringUtils;

import java.io.PrintWriter;
import java.io.StringWriter;
import java.util.ArrayList;

public final class a_2 {
    public static final ArrayList a = new ArrayList();
    /**
     * Volatile so each read sees the latest array; it starts empty, so every logging call does
     * nothing until the array holds trees.
     */
    public static volatile b_2[] b = new b_2[0];
    public static final a_2$a c = new a_2$a();

    public abstract static class b_2 {
        /**
         * Per-thread tag set by e; g reads and clears it, so it applies to one call only.
         */
        public final ThreadLocal<String> a = new ThreadLocal<>();

        public void a(String str, Object... objArr) {
            g(3, null, str, objArr);
        }

        public void b(Exception exc, Object... objArr) {
            g(6, exc, "Error during token refresh", objArr);
        }

        public void c(String str, Object... objArr) {
            g(6, null, str, objArr);
        }

        public void d(Throwable th) {
            g(6, th, null);
        }

        public void e(String str, Object... objArr) {
            g(4, null, str, objArr);
        }

        /**
         * Example: g(3, null, "id %d", 5) sends "id 5"; with a throwable the text becomes the
         * message, a newline, then the stack trace; an empty message with no throwable sends
         * nothing, but the tag is still cleared first.
         */
        public final void g(int i, Throwable th, String str, Object... objArr) {
            ThreadLocal<String> threadLocal = this.a;
            String str2 = threadLocal.get();
            if (str2 != null) {
                threadLocal.remove();
            }
            if (str != null && str.length() == 0) {
                str = null;
            }
            if (str == null) {
                if (th != null) {
                    StringWriter stringWriter = new StringWriter(256);
                    PrintWriter printWriter = new PrintWriter(stringWriter, false);
                    th.printStackTrace(printWriter);
                    printWriter.flush();
                    str = stringWriter.toString();
                } else {
                    return;
                }
            } else {
                // Formatting runs only when arguments are given, so a message such as "50%" logged
                // without arguments is passed on unchanged.
                if (objArr.length > 0) {
                    str = String.format(str, objArr);
                }
                if (th != null) {
                    StringBuilder builder = StringUtils.builderOf(str, "\n");
                    StringWriter stringWriter2 = new StringWriter(256);
                    PrintWriter printWriter2 = new PrintWriter(stringWriter2, false);
                    th.printStackTrace(printWriter2);
                    printWriter2.flush();
                    builder.append(stringWriter2.toString());
                    str = builder.toString();
                }
            }
            f(i, str2, str, th);
        }

        public void h(String str, Object... objArr) {
            g(2, null, str, objArr);
        }

        public abstract void f(int i, String str, String str2, Throwable th);
    }

    public static void a(String str, Object... objArr) {
        c.a(str, objArr);
    }

    public static void b(String str, Object... objArr) {
        c.c(str, objArr);
    }

    public static void c(Throwable th) {
        c.d(th);
    }

    public static void d(String str, Object... objArr) {
        c.e(str, objArr);
    }

    // Tags the next log call on every planted tree.
    public static a_2$a e() {
        for (b_2 tree : b) {
            tree.a.set("TripPaymentService");
        }
        return c;
    }

    public static void f(String str, Object... objArr) {
        c.h(str, objArr);
    }
}
