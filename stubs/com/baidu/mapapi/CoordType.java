// Plain stand-in for the Baidu Map SDK, not rebuilt: no registry serves it. The map is a plain view
// that shows no tiles or location; the markers put on it are listed down it as small clickable
// views (their icons' views), not placed at their coordinates.
package com.baidu.mapapi;

public enum CoordType { BD09LL }
