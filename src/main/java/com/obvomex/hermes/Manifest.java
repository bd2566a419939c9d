/*
 * Holds permission name strings under the app's package prefix. They sit in a nested permission
 * class, so code can write Manifest.permission.X instead of repeating the literal.
 */
package com.obvomex.hermes;

public final class Manifest {
    public static final class permission {
        public static final String C2D_MESSAGE = "com.obvomex.hermes.permission.C2D_MESSAGE";
        public static final String MESSAGE = "com.obvomex.hermes.push.permission.MESSAGE";
        public static final String MIPUSH_RECEIVE = "com.obvomex.hermes.permission.MIPUSH_RECEIVE";
        public static final String PROCESS_PUSH_MSG = "com.obvomex.hermes.permission.PROCESS_PUSH_MSG";
        public static final String PUSH_PROVIDER = "com.obvomex.hermes.permission.PUSH_PROVIDER";
        public static final String PUSH_WRITE_PROVIDER = "com.obvomex.hermes.permission.PUSH_WRITE_PROVIDER";
        /**
         * These two, unlike the rest, sit under the gdt.qq segment rather than permission or
         * push.permission, so matching on a single prefix would miss them.
         */
        public static final String RECEIVE_PERMISSION = "com.obvomex.hermes.gdt.qq.RECEIVE_PERMISSION";
        public static final String SEND_PERMISSION = "com.obvomex.hermes.gdt.qq.SEND_PERMISSION";
        public static final String XGPUSH_RECEIVE = "com.obvomex.hermes.permission.XGPUSH_RECEIVE";
    }
}
