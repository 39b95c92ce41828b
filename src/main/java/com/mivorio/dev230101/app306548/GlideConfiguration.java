package com.mivorio.dev230101.app306548;

import com.bumptech.glide.d.a;
import com.bumptech.glide.f_2;
import com.bumptech.glide.load.DecodeFormat;

public class GlideConfiguration
  implements a
{
  @Override
  public final void a(f_2 paramGlideBuilder)
  {
    // Prefer full 32-bit ARGB decoding for colour quality at higher memory cost.
    DecodeFormat localDecodeFormat = DecodeFormat.PREFER_ARGB_8888;
    paramGlideBuilder.g = localDecodeFormat;
  }
}
