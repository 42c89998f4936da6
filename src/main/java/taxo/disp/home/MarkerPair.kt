package taxo.disp.home

import com.google.android.gms.maps.model.Marker

/**
 * The car marker and, when the driver has a nickname, its label.
 */
class MarkerPair(val first: Marker, val second: Marker?)
