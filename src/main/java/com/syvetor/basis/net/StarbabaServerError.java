/*
 * Keeps its own message field and overrides getMessage to return it, so setMessage can replace the
 * text after construction.
 */
package com.syvetor.basis.net;

import com.android.volley.VolleyError;

/** An error the app's server answered with: its message is the server's. */
public class StarbabaServerError extends VolleyError {

    private String message;

    /**
     * Leaves the message field null, so getMessage returns null until setMessage runs.
     */
    public StarbabaServerError() {
        super();
    }

    public StarbabaServerError(String detail) {
        super(detail);
        this.message = detail;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    @Override
    public String getMessage() {
        return message;
    }
}
