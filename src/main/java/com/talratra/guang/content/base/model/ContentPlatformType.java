/*
 * Holds the content and scene kind constants, both decoded by StringDecoder when the type is
 * initialized.
 */
package com.talratra.guang.content.base.model;

import unnamed.StringDecoder;

public @interface ContentPlatformType {
    /**
     * 内容
     */
    String CONTENT = StringDecoder.decode(new byte[]{},
            new byte[]{});

    /**
     * 场景
     */
    String SCENE = StringDecoder.decode(new byte[]{},
            new byte[]{});
}
