/*
 * Invocation handler for a dynamic proxy that forwards every call to a wrapped RecyclerView, first
 * mirroring any dispatchNestedScroll call onto a separate nested-scrolling child.
 */
package com.obvomex.hermes.base.listener;

import android.util.Log;

import androidx.recyclerview.widget.RecyclerView;

import java.lang.reflect.InvocationHandler;
import java.lang.reflect.Method;

public class ProxyRecyclerView implements InvocationHandler {

    private static final String TAG = "ProxyRecyclerView";

    private RecyclerView mRecyclerView;

    private SimpleNestedScrollingChild2 mScrollingChild2;

    public ProxyRecyclerView(RecyclerView recyclerView, SimpleNestedScrollingChild2 childAtPosition) {
        mRecyclerView = recyclerView;
        mScrollingChild2 = childAtPosition;
    }


    @Override
    public Object invoke(Object proxy, Method method, Object[] args) throws Throwable {
        Log.d(TAG, "invoke: " + method.getName());
        if (method.getName().equals("dispatchNestedScroll")) {
            // getDeclaredMethod matches name and parameter types only among methods declared on
            // the child's own runtime class, so an inherited-only method throws
            // NoSuchMethodException.
            Method childMethod = mScrollingChild2.getClass().getDeclaredMethod("dispatchNestedScroll", method.getParameterTypes());
            if (!childMethod.isAccessible()) {
                childMethod.setAccessible(true);
            }
            childMethod.invoke(mScrollingChild2, args);
        }

        // The RecyclerView's result is always returned; the child's return value is discarded.
        return method.invoke(mRecyclerView, args);
    }
}
