/*
 * A BaseInitializer reporting the fixed code 3001, with a name produced by StringDecoder.
 */
package com.talratra.guang.content.base;

import unnamed.AppContextHolder;
import unnamed.BaseInitializer;
import unnamed.StringDecoder;

public final class ContentBaseModule extends BaseInitializer implements AppContextHolder {
    @Override
    public String codeName() {
        return StringDecoder.decode(new byte[]{}, new byte[]{});
    }

    @Override
    public int getCode() {
        return 3001;
    }
}
