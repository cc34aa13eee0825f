/*
 * Serializable record of one child's age entry, holding an id, a display label, an age as text and
 * as a number, and a selection position. The four-argument constructor sets everything except
 * selectPosition, which starts at 0 and changes only through its setter.
 */
package com.mobile.oway.myapplication.hotelV2.model;

import java.io.Serializable;

public class ChildAgeObject implements Serializable {
  String label;
  String age;
  /**
   * Stays 0 when the no-argument constructor is used, until setAgeNum is called.
   */
  int ageNum = 0;
  int id;
  int selectPosition = 0;

  public ChildAgeObject() {
  }

  public ChildAgeObject(int id, String label, String age, int ageNum) {
    this.id = id;
    this.label = label;
    this.age = age;
    this.ageNum = ageNum;
  }

  public String getAge() {
    return age;
  }

  public int getAgeNum() {
    return ageNum;
  }

  public int getId() {
    return id;
  }

  public String getLabel() {
    return label;
  }

  public int getSelectPosition() {
    return selectPosition;
  }

  public void setAge(String age) {
    this.age = age;
  }

  public void setAgeNum(int ageNum) {
    this.ageNum = ageNum;
  }

  public void setId(int id) {
    this.id = id;
  }

  public void setLabel(String label) {
    this.label = label;
  }

  public void setSelectPosition(int selectPosition) {
    this.selectPosition = selectPosition;
  }

}
