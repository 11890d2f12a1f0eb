package com.ixvonor.niubai.domain;

//外卖中选择页，获取到的抬头数据
public class TakeOutTopInfo extends TakeOutChooseInfo {
}
