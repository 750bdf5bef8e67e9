#!/usr/bin/env python3
"""Stand-in art: writes one solid shape for each drawable that the first commit names and does not hold, and the
player's gift GIF, so that each shows and can be told apart from its neighbours. Run from the project's root.
A row: name: (shape, width dp, height dp, corner radius dp, fill, stroke width dp, stroke colour); 0 or '' is none.
A radius of 'tr' or 'tl' rounds only the right or left corners by 8dp, 'b' or 't' only the bottom or top ones by 6dp."""
import struct

ART = {
    # Glide placeholders and errors for covers and banners
    'banner': ('rectangle', 0, 0, 0, '#3D3550', 0, ''),
    'new2_banner': ('rectangle', 0, 0, 0, '#34495E', 0, ''),
    'new2_icon_ad_banner': ('rectangle', 0, 0, 0, '#5D4037', 0, ''),
    'popular_img': ('rectangle', 0, 0, 0, '#455A64', 0, ''),
    'icon_holder_sm': ('rectangle', 0, 0, 0, '#4E4E58', 0, ''),
    # rank badges under a dark rank number
    'hot_rank_1': ('oval', 24, 24, 0, '#FF3B30', 0, ''),
    'hot_rank_2': ('oval', 24, 24, 0, '#FF8A00', 0, ''),
    'hot_rank_3': ('oval', 24, 24, 0, '#FFC300', 0, ''),
    'hot_rank_4': ('oval', 24, 24, 0, '#999999', 0, ''),
    'best_rank_2': ('rectangle', 20, 20, 4, '#C0C0C0', 0, ''),
    'best_rank_3': ('rectangle', 20, 20, 4, '#CD7F32', 0, ''),
    'best_rank_4': ('rectangle', 20, 20, 4, '#7E57C2', 0, ''),
    'best_rank_5': ('rectangle', 20, 20, 4, '#26A69A', 0, ''),
    'icon_popular_1': ('rectangle', 24, 24, 4, '#FFC300', 0, ''),
    'icon_popular_2': ('rectangle', 24, 24, 4, '#C0C0C0', 0, ''),
    'icon_popular_3': ('rectangle', 24, 24, 4, '#CD7F32', 0, ''),
    'icon_popular_4': ('rectangle', 24, 24, 4, '#7E57C2', 0, ''),
    'icon_popular_5': ('rectangle', 24, 24, 4, '#26A69A', 0, ''),
    'icon_popular_6': ('rectangle', 24, 24, 4, '#78909C', 0, ''),
    # rewards: task buttons (white, orange or dimmed text) and the check-in coin
    'bg_btn_sub_03': ('rectangle', 0, 0, 16, '#E8343F', 0, ''),
    'bg_btn_sub_04': ('rectangle', 0, 0, 16, '#4A2A12', 1, '#FF6318'),
    'bg_red_gray': ('rectangle', 0, 0, 16, '#666666', 0, ''),
    'btn_yellow': ('rectangle', 0, 0, 16, '#3D2E0A', 1, '#FFD54F'),
    'coin_draw': ('oval', 20, 20, 0, '#FFC300', 0, ''),
    'shape_round_corner_30': ('rectangle', 0, 0, 30, '#D6246E', 0, ''),
    'btn_gray': ('rectangle', 0, 0, 30, '#555555', 0, ''),
    'bg_watch_and_get_bonus_button': ('rectangle', 0, 0, 22, '#FF2334', 0, ''),
    'bg_watch_and_get_bonus_button_2': ('rectangle', 0, 0, 22, '#7B3FE4', 0, ''),
    'bg_watch_and_get_bonus_item_unclaimed': ('rectangle', 0, 0, 8, '#3A2A35', 0, ''),
    'bg_watch_and_get_bonus_item_normal': ('rectangle', 0, 0, 8, '#4A3A20', 1, '#FFD597'),
    'bg_watch_and_get_bonus_item_claimed': ('rectangle', 0, 0, 8, '#333333', 0, ''),
    'ic_one_coin_normal': ('oval', 28, 28, 0, '#FFD54F', 0, ''),
    'ic_two_coins_normal': ('oval', 28, 28, 0, '#FFB300', 0, ''),
    'ic_three_coins_normal': ('oval', 28, 28, 0, '#FF8F00', 0, ''),
    'ic_gift_normal': ('rectangle', 28, 28, 6, '#FF4EA3', 0, ''),
    'ic_one_coin_claimed': ('oval', 28, 28, 0, '#8D8D8D', 0, ''),
    'ic_two_coins_claimed': ('oval', 28, 28, 0, '#7A7A7A', 0, ''),
    'ic_three_coins_claimed': ('oval', 28, 28, 0, '#6A6A6A', 0, ''),
    'ic_gift_claimed': ('rectangle', 28, 28, 6, '#9E6B86', 0, ''),
    'ic_watch_and_get_bonus_unclaimed': ('oval', 8, 8, 0, '#777777', 0, ''),
    'ic_watch_and_get_bonus_normal': ('oval', 8, 8, 0, '#FFD597', 0, ''),
    'ic_watch_and_get_bonus_claimed': ('oval', 8, 8, 0, '#4CAF50', 0, ''),
    # store and top-up cards behind their texts, normal and selected
    'bg_item_fl_normal': ('rectangle', 0, 0, 8, '#FFFFFF', 1, '#DDDDDD'),
    'bg_item_fl_selected': ('rectangle', 0, 0, 8, '#FFE8EA', 2, '#FF2334'),
    'bg_item_fl_feature_normal': ('rectangle', 0, 0, 8, '#FFFBEF', 1, '#FFD597'),
    'bg_item_fl_feature_selected': ('rectangle', 0, 0, 8, '#FFF3D6', 2, '#FF9F00'),
    'icon_quick_normal_goods_normal_bg': ('rectangle', 0, 0, 8, '#2E2E2E', 1, '#555555'),
    'icon_quick_normal_goods_selected_bg': ('rectangle', 0, 0, 8, '#3A1A1E', 2, '#FF2334'),
    'icon_special_quick_bg': ('rectangle', 0, 0, 8, '#FFFFFF', 1, '#FFB74D'),
    'icon_special_quick_sellected_bg': ('rectangle', 0, 0, 8, '#FFF0F0', 2, '#FF2334'),
    'icon_google_pay': ('rectangle', 64, 32, 4, '#4285F4', 0, ''),
    'icon_pay_pal': ('rectangle', 64, 32, 4, '#003087', 0, ''),
    'icon_air_wallex_pay': ('rectangle', 64, 32, 4, '#612FFF', 0, ''),
    # reserve buttons: Reserve (white text) and Reserved (dimmed text)
    'btn_bg_skip_2': ('rectangle', 0, 0, 16, '#FF2334', 0, ''),
    'bg_reserced_1': ('rectangle', 0, 0, 16, '#333333', 1, '#66FFFFFF'),
    'btn_reserved_bg_2': ('rectangle', 0, 0, 18, '#444444', 0, ''),
    # toasts, tags and player parts
    'bg_video_toast': ('rectangle', 0, 0, 8, '#E6333333', 0, ''),
    'bg_svip_toast': ('rectangle', 0, 0, 8, '#F0301A1C', 1, '#FFC300'),
    'icon_pass_2': ('rectangle', 44, 16, 4, '#FFC300', 0, ''),
    'bg_shorts_rec_item_delivery_tag': ('rectangle', 0, 0, 'tr', '#FFECB3', 0, ''),
    'bg_shorts_rec_item_delivery_tag_rtl': ('rectangle', 0, 0, 'tl', '#FFECB3', 0, ''),
    'seekbar_thumb': ('oval', 14, 14, 0, '#FFFFFF', 2, '#FF2334'),
    'ic_fi_show_more_icon_down': ('rectangle', 12, 8, 'b', '#FFFFFF', 0, ''),
    'ic_fi_show_more_icon_up': ('rectangle', 12, 8, 't', '#B3FFFFFF', 0, ''),
    'ic_play_white_20': ('oval', 20, 20, 0, '#FFFFFF', 0, ''),
    'ic_notification_small': ('rectangle', 24, 24, 6, '#FF6318', 0, ''),
    # the VIP benefits in the restore offer
    'icon_free_black': ('rectangle', 20, 20, 4, '#1E88E5', 0, ''),
    'icon_hd_black': ('rectangle', 20, 20, 4, '#8E24AA', 0, ''),
    'icon_no_ad_black': ('rectangle', 20, 20, 4, '#43A047', 0, ''),
    'icon_speed_black': ('rectangle', 20, 20, 4, '#F4511E', 0, ''),
    # debug kits
    'ic_debug_panel': ('rectangle', 24, 24, 4, '#607D8B', 0, ''),
    'ic_kit_clear_uuid': ('rectangle', 24, 24, 4, '#E53935', 0, ''),
    'ic_kit_switch_server': ('rectangle', 24, 24, 4, '#1E88E5', 0, ''),
    'ic_kit_upload_log': ('rectangle', 24, 24, 4, '#43A047', 0, ''),
}
CORNERS = {'tr': 'android:topRightRadius="8dp" android:bottomRightRadius="8dp"',
           'tl': 'android:topLeftRadius="8dp" android:bottomLeftRadius="8dp"',
           'b': 'android:bottomLeftRadius="6dp" android:bottomRightRadius="6dp"',
           't': 'android:topLeftRadius="6dp" android:topRightRadius="6dp"'}
NS = 'xmlns:android="http://schemas.android.com/apk/res/android"'


def shape(kind, w, h, r, fill, sw, stroke, ns=True):
    out = ['<shape %sandroid:shape="%s">' % (NS + ' ' if ns else '', kind)]
    if w:
        out.append('    <size android:width="%ddp" android:height="%ddp" />' % (w, h))
    if r:
        out.append('    <corners %s />' % (CORNERS[r] if isinstance(r, str) else 'android:radius="%ddp"' % r))
    out.append('    <solid android:color="%s" />' % fill)
    if sw:
        out.append('    <stroke android:width="%ddp" android:color="%s" />' % (sw, stroke))
    return '\n'.join(out + ['</shape>'])


def write(name, body):
    with open('src/main/res/drawable/%s.xml' % name, 'w') as f:
        f.write('<?xml version="1.0" encoding="utf-8"?>\n<!-- Stand-in art, from scripts/stand_in_art.py -->\n'
                + body + '\n')


def gif(path, size, rgb):
    """A solid size x size GIF: each pixel is a clear code and colour 0, so every code stays 3 bits wide."""
    bits, n = 0, 0
    data = bytearray()
    for code in [4, 0] * (size * size) + [5]:
        bits |= code << n
        n += 3
        while n >= 8:
            data.append(bits & 255)
            bits >>= 8
            n -= 8
    if n:
        data.append(bits)
    blocks = b''.join(bytes([len(data[i:i + 255])]) + data[i:i + 255] for i in range(0, len(data), 255))
    with open(path, 'wb') as f:
        f.write(b'GIF89a' + struct.pack('<HHBBB', size, size, 0x80, 0, 0) + bytes(rgb) + b'\0\0\0'
                + b',' + struct.pack('<HHHHB', 0, 0, size, size, 0) + b'\2' + blocks + b'\0;')


for name, row in ART.items():
    write(name, shape(*row))
# the coming-soon Reserve button: pressed and normal look different
write('selector_reserve_bg_2', '<selector %s>\n<item android:state_pressed="true">\n%s\n</item>\n<item>\n%s\n</item>\n'
      '</selector>' % (NS, shape('rectangle', 0, 0, 18, '#C81E2B', 0, '', False),
                       shape('rectangle', 0, 0, 18, '#FF2334', 0, '', False)))
# the player's gift entry (56dp), decoded by Glide as a GIF
gif('src/main/assets/giftImage4.gif', 56, (0xFF, 0xC3, 0x00))
