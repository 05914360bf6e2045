// Stand-in for Matisse's Glide image engine (not served by the registry): the system picker that the
// Matisse stand-in opens draws its own thumbnails, so there is nothing for the engine to load.
package com.zhihu.matisse.engine.impl;

public class GlideEngine {
}
