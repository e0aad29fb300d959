package com.taltenia.on.vivo.camera.shotonvivo.model;

import java.util.ArrayList;

public class Constant {
    // The sticker catalogue, downloaded once and kept for the life of the process.
    public static ArrayList<wallpaper> stickerlist = new ArrayList<>();
}
