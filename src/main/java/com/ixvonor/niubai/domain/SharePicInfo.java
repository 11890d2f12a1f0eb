package com.ixvonor.niubai.domain;

/*
 * 分享时的图片对象 */
public class SharePicInfo {}
