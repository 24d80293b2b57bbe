/*
 * Pairs an operating-system code with a product business type for a version check; the constructor
 * stores both values unchanged.
 */
package com.zenmeno.instago.net.request;

public class H5VersionRequest {
	/**
	 * Android 1 IOS 2 WeChat 3
	 *
	 * 版本号检测参数
	 */
	private String operatorSystem;
	private String productBusiType;

	public H5VersionRequest(String operatorSystem, String productBusiType) {
		this.operatorSystem = operatorSystem;
		this.productBusiType = productBusiType;
	}
}
