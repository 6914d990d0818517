/*
 * Int codes in two groups: content types 1 to 5 and story operations 1 to 3. The groups reuse
 * values, so STORY and STORY_OPERATION_COLLECT are both 1.
 */
package com.jalrivia.dz.entity;

/**
 * 故事与拼桩详情相关的常量
 */
public class ConstantDetailsEntity {

    public static final int STORY = 1;   // 故事

    public static final int STAKE = 2;    // 拼桩

    public static final int ATTENTION = 3;  // 关注

    public static final int BASKSTAKE = 4; // 晒桩

    public static final int BEGSTAKE = 5; // 发起的拼桩

    public static final int STORY_OPERATION_COLLECT = 1; // 收藏

    public static final int STORY_OPERATION_LIKE = 2;       // 赞

    public static final int STORY_OPERATION_ATTENTION = 3;  // 关注

}
