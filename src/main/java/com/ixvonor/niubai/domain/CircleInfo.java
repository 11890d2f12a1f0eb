/*
 * Holds one circle's data: portrait, name, ids, member count, introduction, permission and serial
 * strings, plus two lists of CircleMember. It implements Serializable, so whole instances, lists
 * included, can go through Java object serialization.
 */
package com.ixvonor.niubai.domain;

import java.io.Serializable;
import java.util.List;

/**
 * No serialVersionUID is declared, so the runtime computes one from the class shape; adding or
 * removing a field changes it, and copies serialized before the change then fail to read back.
 */
public class CircleInfo implements Serializable {
    /**
     * Fields have package access, so other classes in this package can read or change them without
     * going through the accessors.
     */
    String circle_portrait;
    String circle_name;
    String is_owner;
    String circles_id;
    String easemob_groups_id;
    /**
     * member_num is text and is not derived from member_list, so the two can disagree.
     */
    String member_num;
    String circle_introduction;
    String vip_permission;
    String circles_sn;
    /**
     * Serialization succeeds only if the List implementation and every CircleMember element are
     * themselves serializable; otherwise writing throws NotSerializableException.
     */
    List<CircleMember> member_list;
    List<CircleMember> member_circles_list;

    public List<CircleMember> getMember_circles_list() {
        return member_circles_list;
    }

    public void setMember_circles_list(List<CircleMember> member_circles_list) {
        this.member_circles_list = member_circles_list;
    }

    public String getCircles_sn() {
        return circles_sn;
    }

    public void setCircles_sn(String circles_sn) {
        this.circles_sn = circles_sn;
    }

    public String getCircle_introduction() {
        return circle_introduction;
    }

    public void setCircle_introduction(String circle_introduction) {
        this.circle_introduction = circle_introduction;
    }

    public String getVip_permission() {
        return vip_permission;
    }

    public void setVip_permission(String vip_permission) {
        this.vip_permission = vip_permission;
    }

    public List<CircleMember> getMember_list() {
        return member_list;
    }

    public void setMember_list(List<CircleMember> member_list) {
        this.member_list = member_list;
    }

    public String getMember_num() {
        return member_num;
    }

    public void setMember_num(String member_num) {
        this.member_num = member_num;
    }

    public String getIs_owner() {
        return is_owner;
    }

    public void setIs_owner(String is_owner) {
        this.is_owner = is_owner;
    }

    public String getEasemob_groups_id() {
        return easemob_groups_id;
    }

    public void setEasemob_groups_id(String easemob_groups_id) {
        this.easemob_groups_id = easemob_groups_id;
    }

    public String getCircle_name() {
        return circle_name;
    }

    public void setCircle_name(String circle_name) {
        this.circle_name = circle_name;
    }

    public String getCircle_portrait() {
        return circle_portrait;
    }

    public void setCircle_portrait(String circle_portrait) {
        this.circle_portrait = circle_portrait;
    }

    public String getCircles_id() {
        return circles_id;
    }

    public void setCircles_id(String circles_id) {
        this.circles_id = circles_id;
    }

}
