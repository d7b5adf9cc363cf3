// Stand-in for the InMobi SDK's IMErrorCode: why a banner request failed.
package com.inmobi.monetization;

public enum IMErrorCode {
	NETWORK_ERROR
}
