/*
 * Holds a single int flag saying whether encryption is switched off (0) or on (1).
 */
package com.solvotix.common.component.entity;

/**
 * des:是否开启加密机制
 */
public class EncryptInfo  {
    private int encrypt;  //是否开启加密机制

    /**
     * 0:关闭密钥  1:打开密钥
     */
    public int getEncrypt() {
        return encrypt;
    }

    public void setEncrypt(int encrypt) {
        this.encrypt = encrypt;
    }
}
