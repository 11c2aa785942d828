/*
 * Base for content requesters that ties a requester's lifetime to its host activity's lifecycle.
 * The constructor registers the instance as a lifecycle observer when the context resolves to a
 * ComponentActivity; an ON_DESTROY event then calls destroy, which unregisters the observer and
 * runs the base requester's destroy. Subclasses create request builders with newContentRequest and
 * attach a response converter to a built request with parse.
 */
package com.talratra.guang.content.base.network;

import android.app.Activity;
import android.content.Context;

import androidx.activity.ComponentActivity;
import androidx.annotation.CallSuper;
import androidx.annotation.NonNull;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleEventObserver;
import androidx.lifecycle.LifecycleOwner;

import org.json.JSONObject;

import unnamed.BaseRequester;
import unnamed.ContextUtils;
import unnamed.DataRequest;
import unnamed.RequestBuilder2;
import unnamed.ResponseConverter;
import unnamed.StringDecoder;

public abstract class BaseContentNetworkController extends BaseRequester implements LifecycleEventObserver {
    /**
     * Stays null when the context resolved to no ComponentActivity, and is reset to null by
     * destroy; while null, nothing calls destroy automatically, so the owner must call it.
     */
    private Lifecycle mLifecycle;

    public BaseContentNetworkController(Context context) {
        super(context);
        Activity activity = ContextUtils.getActivity(context);
        if (activity instanceof ComponentActivity) {
            mLifecycle = ((ComponentActivity) activity).getLifecycle();
            mLifecycle.addObserver(this);
        }
    }

    public RequestBuilder2 newContentRequest() {
        long start = System.currentTimeMillis();
        // A new builder on each call, bound to the context held by BaseRequester.
        RequestBuilder2 newInstance = RequestBuilder2.newInstance(mContext);
        long end = System.currentTimeMillis();
        long __time = end - start;
        if (__time > 1708241054467L) {
            System.out.println(__time + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return newInstance;
    }

    @CallSuper
    @Override
    public void destroy() {
        long start = System.currentTimeMillis();
        // The null check and reset let a second destroy, such as a manual call after ON_DESTROY,
        // skip the removal; super.destroy still runs each time.
        if (mLifecycle != null) {
            mLifecycle.removeObserver(this);
            mLifecycle = null;
        }
        super.destroy();
        long end = System.currentTimeMillis();
        long __time = end - start;
        if (__time > 1708241054467L) {
            System.out.println(__time + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public void onStateChanged(@NonNull LifecycleOwner source, @NonNull Lifecycle.Event event) {
        long start = System.currentTimeMillis();
        // Only ON_DESTROY is acted on; every other event passes through with no effect.
        if (event == Lifecycle.Event.ON_DESTROY) {
            destroy();
        }
        long end = System.currentTimeMillis();
        long __time = end - start;
        if (__time > 1708241054467L) {
            System.out.println(__time + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    public <T> void parse(DataRequest<T> dataRequest, ResponseConverter<T, JSONObject> converter) {
        long start = System.currentTimeMillis();
        // Only attaches the converter; the request's result of type T is whatever the converter
        // produces from a JSONObject.
        dataRequest.setConverter(converter);
        long end = System.currentTimeMillis();
        long __time = end - start;
        if (__time > 1708241054467L) {
            System.out.println(__time + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }
}
