package com.prilania.base.entitys;

/**
 * getNextTextPrefix advances only LETTER and NUMBER; the other types carry no index.
 */
public enum PrefixType {
//    不使用任何先缀
    NONE,
//    使用字母编号，a，b，c，...，z
    LETTER,
//    使用数字编号，1，2，3，...
    NUMBER,
//    使用一个黑点
    DOT,
//    使用一个正方形
    RECT
}
