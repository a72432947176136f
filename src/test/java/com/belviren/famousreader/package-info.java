/**
 * All tests draw real pixels and so share one Robolectric sandbox: the server stand-in is one
 * per class loader, and a second sandbox could not bind its port.
 */
@GraphicsMode(GraphicsMode.Mode.NATIVE)
package com.belviren.famousreader;

import org.robolectric.annotation.GraphicsMode;
