/*
 * Interaction modes: TouchListener drags only in NONE, DRAG or FLING, and GestureListener toggles
 * zoom only from NONE.
 */
package mom.dad.lock.screen.view;

enum TouchState
{
	NONE, DRAG, ZOOM, FLING, ANIMATE_ZOOM
}
