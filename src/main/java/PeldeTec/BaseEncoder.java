/*
 * Adds nothing to DerItem; every behaviour is inherited from it.
 */
package PeldeTec;

class BaseEncoder extends DerItem
{
}
