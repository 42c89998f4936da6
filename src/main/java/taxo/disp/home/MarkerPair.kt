package taxo.disp.home

import com.google.android.gms.maps.model.Marker

/**
 * Either marker may be null; callers must check each one.
 */
class MarkerPair(val first: Marker?, val second: Marker?)
