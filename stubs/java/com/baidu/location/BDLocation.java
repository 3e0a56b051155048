// Stand-in for the Baidu Location SDK's BDLocation: one position fix with its province, city, street and address text.
package com.baidu.location;

public class BDLocation {
	private final double latitude;
	private final double longitude;
	private final String province;
	private final String city;
	private final String street;

	BDLocation(double latitude, double longitude, String province, String city,
			String street) {
		this.latitude = latitude;
		this.longitude = longitude;
		this.province = province;
		this.city = city;
		this.street = street;
	}

	public double getLatitude() {
		return latitude;
	}

	public double getLongitude() {
		return longitude;
	}

	public String getProvince() {
		return province;
	}

	public String getCity() {
		return city;
	}

	public String getStreet() {
		return street;
	}

	/** Null when the fix has no address, as for a fix the setting gives without names. */
	public String getAddrStr() {
		if (province == null) {
			return null;
		}
		return province + (city == null ? "" : city) + (street == null ? "" : street);
	}
}
