package com.talvelio.ddaccelerate.bean

class LSPAppChargeBean() {
    /**
     * Each field is -1 or empty until it is assigned.
     */
    var chargingStatus: Int = -1//充电状态
    var chargeMode: Long = -1L//充电模式
    var plu: Int = -1//充电方式
    var technology: String = ""//电池技术
    var batteryElectricity: Int = -1//电池电量
    var batteryTemperature: Int = -1//电池温度
    var batteryHealth: Int = -1//电池健康
    var batteryVolt: Int = -1//电池电压
}
