package com.velneria.webCommon;

/**
 * type defaults to goChooseCity; selectType names one of four pickup or return modes.
 */
public class ToSelectCityInfo{
    public String selectType;//sendDoor 上门取车   pickCar 自取 returnCar自还 backCar上门还车
    public String type ="goChooseCity";//goChooseCity
    public String token;
}
