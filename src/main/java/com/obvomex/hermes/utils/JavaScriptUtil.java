/*
 * Runs JavaScript with Mozilla Rhino and rewrites callback strings that come from H5 pages.
 * runScript evaluates a script in a fresh scope, exposes the Android Context and its class loader
 * to it, calls one named function and turns the return value into a String. The other methods
 * replace %name% placeholders in callback URLs or parameter lists.
 */
package com.obvomex.hermes.utils;

import android.content.Context;
import android.text.TextUtils;

import org.mozilla.javascript.Function;
import org.mozilla.javascript.NativeJavaObject;
import org.mozilla.javascript.NativeObject;
import org.mozilla.javascript.Scriptable;
import org.mozilla.javascript.ScriptableObject;

public class JavaScriptUtil {

    /**
     * 执行js脚本,并返回调用函数的值。
     */
    public static String runScript(final String script, final String function, Object[] args, Context context) {

        org.mozilla.javascript.Context rhino = org.mozilla.javascript.Context.enter();
        // Level -1 selects interpreted mode, because Android cannot load the JVM bytecode that
        // Rhino would otherwise generate.
        rhino.setOptimizationLevel(-1);

        try {
            Scriptable scope = rhino.initStandardObjects();
            //scope中放入javaContext变量，用于js中解析处理。
            ScriptableObject.putProperty(scope, "javaContext", org.mozilla.javascript.Context.javaToJS(context, scope));
            ScriptableObject.putProperty(scope, "javaLoader", org.mozilla.javascript.Context.javaToJS(context.getClassLoader(), scope));

            // Evaluating the script defines its functions in scope. "runScript" is the source name
            // used in error messages, and 1 is the starting line number.
            rhino.evaluateString(scope, script, "runScript", 1, null);

            // If the name is not a defined function, the cast fails with a ClassCastException.
            Function fct = (Function) scope.get(function, scope);
            Object result = fct.call(rhino, scope, scope, args);

            if (result instanceof String) {
                return (String) result;
            } else {
                if (result instanceof NativeJavaObject) {
                    NativeJavaObject nobj = (NativeJavaObject) result;
                    return (String) nobj.getDefaultValue(String.class);
                }else if (result instanceof NativeObject) {
                    NativeObject nobj = (NativeObject) result;
                    return (String) nobj.getDefaultValue(String.class);
                }
                // Other values, such as numbers, are turned into text with toString.
                return result.toString();
            }
        } finally {
            // exit must pair with enter on the same thread, so it runs in finally even when the
            // script throws.
            org.mozilla.javascript.Context.exit();
        }
    }

    public static final String REASON="%reason%";
    /**
     * Greedy pattern: it matches from the first % to the last % in a string, so "%a%,%b%"
     * collapses as a whole. replaceUselessParam splits on commas first to keep each parameter
     * separate.
     */
    public static final String REG="[%].*[%]";
    public static final String INDEX="%index%";
    public static final String STATUS="%status%";
    public static final String SID="%sid%";

    /**
     * H5的回调变量parame可能是动态参数。 该类用于修改替换参数用
     * @param url   原始的url
     * @param reg   正则（参数需要替换的地方）
     * @param param 需要替换的参数
     */
    public static String getJsCallBack(String url, String reg, String param) {
        if (TextUtils.isEmpty(url)) {
            return url;
        }
        // reg is a regular expression, and param is a replacement string in which $ and backslash
        // have special meaning.
        return url.replaceAll(reg, param);
    }

    /**
     * 有些不需要替换的参数。需要清理。H5的回调方法参数有动态占位符。有些时候不需要替换
     */
    public static String replaceUselessParam(String params){
        if (!TextUtils.isEmpty(params)){

            // For example, "1,%status%,x" becomes "1,'',x": each placeholder becomes an empty JS
            // string literal. split drops trailing empty pieces, so "a,b," comes back as "a,b".
            String[] adArrays=params.split(",");

            if (adArrays!=null && adArrays.length >0){
                StringBuilder sb=new StringBuilder();
                for (int i=0;i<adArrays.length;i++){
                    String param = adArrays[i];
                    if (!TextUtils.isEmpty(param)){
                        param=param.replaceAll(REG,"''");
                    }

                   if (i<adArrays.length-1){
                       sb.append(param+",");
                   }else{
                       sb.append(param);
                   }
                }
                return sb.toString();
            }
        }
        return params;
    }

}
