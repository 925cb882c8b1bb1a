/*
 * Declares an empty package-private class with no fields or methods.
 */
package net.peltevel.video.play.ui;

class EmptyPlaceholder {
}
