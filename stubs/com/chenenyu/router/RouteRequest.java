package com.chenenyu.router;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.util.Log;

import java.util.ArrayList;
import java.util.List;

/**
 * Stand-in for the Router library (com.chenenyu.router), which no registry serves: one route,
 * built up with extras, animation, request code and flags, then started with go. go runs the
 * target's interceptors in order; the last one's process() starts the activity.
 */
public class RouteRequest {
    private final String path;
    private Bundle extras;
    private int enterAnim = -1;
    private int exitAnim = -1;
    private int requestCode = -1;
    private int flags;

    RouteRequest(String path) {
        this.path = path;
    }

    /** @return the extras, null when none was added */
    public Bundle getExtras() {
        return extras;
    }

    private Bundle extras() {
        if (extras == null) {
            extras = new Bundle();
        }
        return extras;
    }

    public RouteRequest with(Bundle bundle) {
        if (bundle != null) {
            extras().putAll(bundle);
        }
        return this;
    }

    /** The app's extras are texts and flags. */
    public RouteRequest with(String key, Object value) {
        Bundle b = extras();
        // Only text (or null) and true-or-false extras are taken here, and anything else throws;
        // the library's RouteRequest also carries numbers, bundles, parcelables and serializables.
        if (value == null || value instanceof String) {
            b.putString(key, (String) value);
        } else if (value instanceof Boolean) {
            b.putBoolean(key, (Boolean) value);
        } else {
            throw new IllegalArgumentException("unsupported extra " + key);
        }
        return this;
    }

    public RouteRequest anim(int enterAnim, int exitAnim) {
        this.enterAnim = enterAnim;
        this.exitAnim = exitAnim;
        return this;
    }

    public RouteRequest requestCode(int requestCode) {
        this.requestCode = requestCode;
        return this;
    }

    public RouteRequest addFlags(int flags) {
        this.flags |= flags;
        return this;
    }

    public RouteResponse go(Context context) {
        return route(context, null);
    }

    public RouteResponse go(Fragment fragment) {
        return route(fragment.getActivity(), fragment);
    }

    private RouteResponse route(final Context context, final Fragment fragment) {
        final Class<?> target = Router.routes.get(path);
        if (target == null) {
            Log.w("Router", "no route for " + path);
            return new RouteResponse();
        }
        final List<RouteInterceptor> chain = new ArrayList<>();
        String[] names = Router.targetInterceptors.get(target);
        if (names != null) {
            for (String name : names) {
                try {
                    chain.add(Router.interceptors.get(name).newInstance());
                } catch (ReflectiveOperationException e) {
                    throw new IllegalStateException(name, e);
                }
            }
        }
        return new RouteInterceptor.Chain() {
            int index;

            @Override
            public RouteRequest getRequest() {
                return RouteRequest.this;
            }

            @Override
            public Context getContext() {
                return context;
            }

            @Override
            public RouteResponse process() {
                if (index < chain.size()) {
                    return chain.get(index++).intercept(this);
                }
                start(context, fragment, target);
                return new RouteResponse();
            }

            @Override
            public RouteResponse intercept() {
                return new RouteResponse();
            }
        }.process();
    }

    private void start(Context context, Fragment fragment, Class<?> target) {
        Intent intent = new Intent(context, target);
        if (extras != null) {
            intent.putExtras(extras);
        }
        intent.addFlags(flags);
        if (fragment != null) {
            if (requestCode >= 0) {
                fragment.startActivityForResult(intent, requestCode);
            } else {
                fragment.startActivity(intent);
            }
        } else if (context instanceof Activity) {
            if (requestCode >= 0) {
                ((Activity) context).startActivityForResult(intent, requestCode);
            } else {
                context.startActivity(intent);
            }
        } else {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            context.startActivity(intent);
        }
        if (context instanceof Activity && enterAnim != -1) {
            ((Activity) context).overridePendingTransition(enterAnim, exitAnim);
        }
    }
}
