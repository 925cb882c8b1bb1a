/*
 * Declares an empty package-private class with no members or behaviour.
 */
package net.peltevel.video.service;

class UpdateServiceStub
{
}
