package com.melretia.onlinelibrary.Entities;

/**
 * Answer of api/customer/getIsArtificial: 1 while a human agent serves the user.
 */
public class ArtificialEntity {
    private int isArtificial;

    public int getIsArtificial() {
        return isArtificial;
    }
}
