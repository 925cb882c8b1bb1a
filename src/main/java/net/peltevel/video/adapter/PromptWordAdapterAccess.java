/*
 * Declares an empty package-private class with no fields or methods.
 */
package net.peltevel.video.adapter;

class PromptWordAdapterAccess {
}
