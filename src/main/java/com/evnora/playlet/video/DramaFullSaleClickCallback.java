package com.evnora.playlet.video;

/**
 * <pre>
 *     @description: 全剧热销点击回调
 * </pre>
 */
public interface DramaFullSaleClickCallback {

    /**
     * 点击列表上的热销入口
     * @param position  列表位置
     */
    void clickPosition(int position);
}
