package taxo.base

class EmptyHolderB
