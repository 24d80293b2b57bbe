/*
 * Holds SIM-card traffic and service values set through setters and turns raw byte counts and a
 * compact end date into display values. Both over-usage getters pass byte counts through one
 * shared MB conversion, and the flow end-date getter rebuilds a dash-separated date whenever
 * checkEndData returns "0".
 */
package com.renvenix.golo3.six.logic.traffic.entity;

import java.text.DecimalFormat;

public class TrafficEntity3 extends TrafficEntity {
    /**
     * 1 MB 的字节数
     */
    final static int M = 1024 * 1024;
    /**
     * 国内数据超出流量
     */
    private int countryOver;
    /**
     * 省内数据超出流量，单位 B
     */
    private long provinceOver = -1;
    /**
     * 全国数据超出流量
     */
    protected String flowOver;
    /**
     * 已经使用 的流量
     */
    private String usedFlow;
    /**
     * sim卡流量终止时间
     */
    private String flowEndDate;
    /**
     * sim卡流量开始时间
     */
    private String flowStartDate;
    /**
     * sim卡终止时间
     */
    protected String simCardEndDate;
    /**
     * sim卡服务费用
     */
    private String simCardMoney;
    /**
     * sim卡开始时间
     */
    private String simCardStartDate;
    /**
     * 流量使用情况起始时间
     */
    private String usedStartDate;
    /**
     * 流量使用情况终止时间
     */
    protected String usedEndDate;

    public int getCountryOver() {
        return countryOver;
    }

    public void setFlowOver(String flowOver) {
        this.flowOver = flowOver;
    }

    public void setUsedFlow(String usedFlow) {
        this.usedFlow = usedFlow;
    }

    public void setFlowEndDate(String flowEndDate) {
        this.flowEndDate = flowEndDate;
    }

    public void setFlowStartDate(String flowStartDate) {
        this.flowStartDate = flowStartDate;
    }

    public void setSimCardEndDate(String simCardEndDate) {
        this.simCardEndDate = simCardEndDate;
    }

    public void setSimCardMoney(String simCardMoney) {
        this.simCardMoney = simCardMoney;
    }

    public void setSimCardStartDate(String simCardStartDate) {
        this.simCardStartDate = simCardStartDate;
    }

    public void setUsedStartDate(String usedStartDate) {
        this.usedStartDate = usedStartDate;
    }

    public void setUsedEndDate(String usedEndDate) {
        this.usedEndDate = usedEndDate;
    }

    public void setCountryOver(int countryOver) {
        this.countryOver = countryOver;
    }

    public void setProvinceOver(long provinceOver) {
        this.provinceOver = provinceOver;
    }

    /**
     * 返回省内超出流量
     */
    @Override
    public float getProvinceOver() {
        // provinceOver starts at -1, so until the setter runs this returns -1 unchanged.
        return getData(provinceOver);
    }

    /**
     * 全国超出流量
     */
    @Override
    public float getFlowOver() {
        // flowOver must hold a decimal integer string; null or non-numeric text makes
        // Long.parseLong throw NumberFormatException.
        return getData(Long.parseLong(flowOver));
    }

    /**
     * 字节换算为 MB：不足 1 MB 时保留一位小数，不足 0.1 MB 时为 0，负数原样返回
     */
    private float getData(long flowOver) {
        // Negative values such as the -1 default skip the conversion and come back as they are.
        if (flowOver > -1) {
            if (flowOver >= M) {
                // Integer division drops the fraction: 1572864 B (1.5 MB) gives 1, not 1.5.
                return flowOver / M;
            } else if (flowOver < M && flowOver > (0.1)*M) {
                // Values between 0.1 MB and 1 MB keep one decimal: 524288 B gives 0.5.
                return Float.parseFloat(new DecimalFormat("0.0").format(Double.parseDouble(String.valueOf(flowOver)) / M));
            }
            // Zero and anything up to 0.1 MB (104857 B and below) report as 0.
            return 0;
        } else {
            return flowOver;
        }
    }


    /**
     * 返回终止时间
     */
    @Override
    public String getFlowEndDate() {
        // The local variable shadows the field, so the raw field is read through this below.
        String flowEndDate = checkEndData(this.flowEndDate);
        // Only the "0" result triggers the reformat, and it slices the raw field, which is assumed
        // to be in YYYYMMDD form.
        if (flowEndDate.equals("0")) {
            int length = this.flowEndDate.length();
            StringBuffer stringBuffer = new StringBuffer();
            // Each part is added only if the string is long enough: "12345678" gives "1234-56-78",
            // six characters give "1234-56", fewer than four give "".
            if (length >= 4) {
                stringBuffer.append(this.flowEndDate.substring(0, 4));
            }
            if (length >= 6) {
                stringBuffer.append("-").append(this.flowEndDate.substring(4, 6));
            }
            if (length >= 8) {
                stringBuffer.append("-").append(this.flowEndDate.substring(6, 8));
            }
            flowEndDate = stringBuffer.toString();

        }
        return flowEndDate;
    }

}
