/*
 * Holds status, which this class never writes. It reads 0 unless deserialization fills it.
 */
package com.solvalio.live.pk.entity;

/**
 * Whether the host accepts PK invites from friends (status 1) or not (2).
 */
public class PkReceiveConfigRes {
    private int status;

    public int getStatus() {
        return status;
    }
}
