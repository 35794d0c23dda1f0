/*
 * Final subclass of ColorSpaces that adds no members of its own.
 */
package com.lorvodex.library.videoedit.imageWrapper;

final public class ColorSpaceExtension extends ColorSpaces {

}
